/*
 * Exercises the plugin's clean, init and readFiles tasks in a throwaway Gradle project rooted in a
 * temporary folder. Each test applies the plugin afresh, points output at out/, writes fixtures,
 * then calls task actions directly and checks report.txt or the thrown exception.
 */
package com.github.valvotia.rudy.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.github.valvotia.rudy.RudyException;
import com.github.valvotia.rudy.RudyPlugin;
import com.github.valvotia.rudy.model.RudyConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.gradle.api.Project;
import org.gradle.api.tasks.TaskExecutionException;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RudyTasksTest {
	
	/**
	 * One well-formed triple, the content of each file expected to pass.
	 */
	private static final String GOOD = "<#alice> <#knows> <#bob> .\n";
	
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	private Project project;
	
	private RudyConfiguration rudy;
	
	private File outputDir;
	
	@Before
	public void setUp() {
		// Rooting the project in the temporary folder keeps out/ and ttl/ inside it, so every test
		// starts from an empty disk.
		project = ProjectBuilder.builder().withProjectDir(tmp.getRoot()).build();
		project.getPluginManager().apply(RudyPlugin.class);
		rudy = project.getExtensions().getByType(RudyConfiguration.class);
		outputDir = project.file("out");
		rudy.setOutputDir(outputDir);
	}
	
	private File write(String path, String text) throws IOException {
		File f = project.file(path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
		return f;
	}
	
	private InitTask init() {
		return (InitTask) project.getTasks().getByName("init");
	}
	
	// Configures one source and the source set ttl/, then runs init and readFiles as the build would.
	private void readFiles(File source) {
		rudy.sources(c -> c.create("one", s -> s.setPath(source)));
		rudy.sourceSets(c -> c.create("ttl", ss -> ss.setPath(project.fileTree("ttl"))));
		// Called before checkSyntax so the output folder exists for the report.
		init().init();
		((ReadFileTask) project.getTasks().getByName("readFiles")).checkSyntax();
	}
	
	private List<String> report() throws IOException {
		return Files.readAllLines(new File(outputDir, "report.txt").toPath());
	}
	
	@Test
	public void cleanDeletesTheOutputFolderAndPassesWhenItIsMissing() throws IOException {
		write("out/report.txt", "old\n");
		CleanTask clean = (CleanTask) project.getTasks().getByName("clean");
		clean.clean();
		assertFalse(outputDir.exists());
		// A second clean, with the folder already gone, must not throw.
		clean.clean();
	}
	
	@Test
	public void initMakesTheOutputFolderAfterClean() {
		init().init();
		assertTrue(outputDir.isDirectory());
		// clean is a declared dependency, so a real build clears the folder before init recreates
		// it.
		assertTrue(init().getDependsOn().contains(project.getTasks().getByName("clean")));
	}
	
	@Test
	public void readFilesPassesGoodFilesWithAnEmptyReport() throws IOException {
		write("ttl/a.ttl", GOOD);
		write("ttl/b.ttl", GOOD);
		readFiles(write("one.ttl", GOOD));
		// A passing run still writes report.txt, just with no lines.
		assertTrue(report().isEmpty());
	}
	
	@Test
	public void readFilesReportsMalformedAndMissingFilesAndFails() throws IOException {
		write("ttl/good.ttl", GOOD);
		// The string literal is never closed, so this file is malformed.
		File bad = write("ttl/bad.ttl", "<#alice> <#knows> \"unterminated .\n");
		File missing = project.file("missing.ttl");
		try {
			readFiles(missing);
			fail("readFiles passed");
		} catch (TaskExecutionException ex) {
			// Gradle wraps the task's RudyException, whose message names each failing path.
			assertTrue(ex.getCause() instanceof RudyException);
			assertTrue(ex.getCause().getMessage().contains(bad.getPath()));
			assertTrue(ex.getCause().getMessage().contains(missing.getPath()));
		}
		List<String> report = report();
		// One line per failing file; the missing single source comes before the source-set file.
		assertEquals(2, report.size());
		assertTrue(report.get(0).contains(missing.getPath()));
		assertTrue(report.get(1).contains(bad.getPath()));
	}
}
