/*
 * Holds a fixed name, set at construction, and a single file path that stays null until setPath.
 */
package com.github.valvotia.rudy.model;

import java.io.File;

public class Source {
	
	private String name;
	
	private File path;
	
	public Source(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public File getPath() {
		return path;
	}

	public void setPath(File path) {
		this.path = path;
	}
}
