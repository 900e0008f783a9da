/*
 * Checks that every configured source file, and every file of each source set, parses as Turtle
 * with Apache Jena. A failure does not stop the run: it sets a flag, is kept in an error set and
 * is appended as a line to report.txt. Only after the report is closed does the task fail, with
 * one RudyException joining the errors. Because the errors are kept in a HashSet, duplicates
 * collapse and their order is not kept.
 */
package com.github.valvotia.rudy.tasks;

import com.github.valvotia.rudy.RudyException;
import com.github.valvotia.rudy.model.RudyConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.shared.JenaException;
import org.gradle.api.tasks.TaskAction;
import org.gradle.api.tasks.TaskExecutionException;

public class ReadFileTask extends AbstractRudyTask {
	
	private RudyConfiguration conf;
	
	public void setConf(RudyConfiguration conf) {
		this.conf = conf;
	}
	
	private boolean failed = false;
	
	private Set<String> errors = new HashSet<>();

	@TaskAction
	void checkSyntax() {
		File outputDir = conf.getOutputDir();
		File reportFile = new File(outputDir, "report.txt");
		// The output directory must already exist, which the init dependency ensures; otherwise
		// FileWriter throws and the task fails before any file is read.
		try (FileWriter fw = new FileWriter(reportFile)) {
			conf.getSources().forEach((s) -> {
				read(s.getPath(), fw);
			});
			conf.getSourceSets().forEach((ss) -> {
				ss.getPath().forEach((file) -> {
					read(file, fw);
				});
			});
		} catch (FileNotFoundException ex) {
			throw new TaskExecutionException(this, ex);
		} catch (IOException ex) {
			throw new TaskExecutionException(this, ex);
		}
		if (failed) {
			throw new TaskExecutionException(this, new RudyException(String.join("\n", errors)));
		}
	}

	// Parses the file as Turtle; parse failures are recorded and written to the report.
	private void read(File file, FileWriter fw) {
		try (FileInputStream fis = new FileInputStream(file)) {
			Model m = ModelFactory.createDefaultModel();
			// The base URI resolves relative IRIs; the model is then discarded, since only parse
			// success matters.
			m.read(fis, "http://example.org/", "TTL");
		} catch (IOException | JenaException ex) {
			failed = true;
			String error = ex.getClass().getSimpleName() + " exception wile reading file " + file.getPath() + ": " + ex.getMessage();
			errors.add(error);
			try {
				fw.append(error);
				fw.append("\n");
			} catch (IOException e) {
				throw new TaskExecutionException(this, e);
			}
		}
	}
}
