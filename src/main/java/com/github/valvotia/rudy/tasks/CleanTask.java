/*
 * Gradle task that deletes the configured output directory and all its contents, turning an
 * IOException into a task failure.
 */
package com.github.valvotia.rudy.tasks;

import com.github.valvotia.rudy.model.RudyConfiguration;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.gradle.api.tasks.TaskAction;
import org.gradle.api.tasks.TaskExecutionException;

public class CleanTask extends AbstractRudyTask {
	
	private RudyConfiguration conf;
	
	public void setConf(RudyConfiguration conf) {
		this.conf = conf;
	}
	
	@TaskAction
	void clean() {
		File outputDir = conf.getOutputDir();
		try {
			// FileUtils returns without error when the directory does not exist, so a first run
			// does not fail here.
			FileUtils.deleteDirectory(outputDir);
		} catch (IOException ex) {
			throw new TaskExecutionException(this, ex);
		}
	}
}
