/*
 * Gradle task that creates the configured output directory, including missing parents, so the
 * report can be written into it afterwards.
 */
package com.github.valvotia.rudy.tasks;

import com.github.valvotia.rudy.model.RudyConfiguration;

import java.io.File;

import org.gradle.api.tasks.TaskAction;

public class InitTask extends AbstractRudyTask {
	
	private RudyConfiguration conf;
	
	public void setConf(RudyConfiguration conf) {
		this.conf = conf;
	}
	
	@TaskAction
	void init() {
		File outputDir = conf.getOutputDir();
		outputDir.mkdirs();
	}
}
