/*
 * Holds what the build script sets under the rudy extension: an output directory plus named
 * containers of single sources and of source sets. The sources and sourceSets blocks run the
 * script's action directly on the current container field, so both setters must be called before
 * the script configures them.
 */
package com.github.valvotia.rudy.model;

import java.io.File;

import javax.inject.Inject;

import org.gradle.api.Action;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Project;

public class RudyConfiguration {
	
	private Project project;
	
	@Inject
	public RudyConfiguration(Project project) {
		this.project = project;
	}

	private File outputDir;
	
	private NamedDomainObjectContainer<Source> sources;

	private NamedDomainObjectContainer<SourceSet> sourceSets;

	public NamedDomainObjectContainer<Source> getSources() {
		return sources;
	}

	public NamedDomainObjectContainer<SourceSet> getSourceSets() {
		return sourceSets;
	}

	public void setSources(NamedDomainObjectContainer<Source> sources) {
		this.sources = sources;
	}

	public void setSourceSets(NamedDomainObjectContainer<SourceSet> sourceSets) {
		this.sourceSets = sourceSets;
	}
	
	public void sources(Action<? super NamedDomainObjectContainer<Source>> action) {
        action.execute(sources);
	}

	public void sourceSets(Action<? super NamedDomainObjectContainer<SourceSet>> action) {
        action.execute(sourceSets);
	}
	
	/**
	 * Same effect as setOutputDir, so the script can assign the directory in method-call style.
	 */
	public void outputDir(File f) {
		outputDir = f;
	}
	public void setOutputDir(File f) {
		outputDir = f;
	}
	
	public File getOutputDir() {
		return outputDir;
	}
}
