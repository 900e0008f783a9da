/*
 * Holds a fixed name and a Gradle FileCollection of files; unlike Source, the path is a
 * collection, null until setPath assigns it.
 */
package com.github.valvotia.rudy.model;

import org.gradle.api.file.FileCollection;

public class SourceSet {
	
	private String name;
	
	private FileCollection path;
	
	public SourceSet(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public FileCollection getPath() {
		return path;
	}

	public void setPath(FileCollection path) {
		this.path = path;
	}
}
