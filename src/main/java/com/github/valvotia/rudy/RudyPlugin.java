/*
 * Registers a Gradle plugin that builds one configuration object and exposes it as the rudy
 * extension. It then creates three tasks that share that same instance through their setters. The
 * tasks form a chain: readFiles depends on init, which depends on clean. Asking for readFiles
 * therefore first deletes the output directory, then recreates it, then parses the sources.
 */
package com.github.valvotia.rudy;

import com.github.valvotia.rudy.model.RudyConfiguration;
import com.github.valvotia.rudy.model.Source;
import com.github.valvotia.rudy.model.SourceSet;
import com.github.valvotia.rudy.tasks.CleanTask;
import com.github.valvotia.rudy.tasks.InitTask;
import com.github.valvotia.rudy.tasks.ReadFileTask;

import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.plugins.ExtensionContainer;

public class RudyPlugin implements Plugin<Project> {
	
    @Override
    public void apply(Project project) {
    	ExtensionContainer extensions = project.getExtensions();

    	RudyConfiguration rudy = project.getObjects().newInstance(RudyConfiguration.class, project);
    	NamedDomainObjectContainer<Source> sources = project.container(Source.class);
    	// The containers are created here and injected, because the configuration object does not
    	// create its own and its configure blocks need them set.
    	rudy.setSources(sources);
    	NamedDomainObjectContainer<SourceSet> sourceSets = project.container(SourceSet.class);
    	rudy.setSourceSets(sourceSets);
        extensions.add("rudy", rudy);
        
        Task clean = project.getTasks().create("clean", CleanTask.class, t -> t.setConf(rudy));
        
        Task init = project.getTasks().create("init", InitTask.class, t -> {
        	t.dependsOn(clean);
        	t.setConf(rudy);
        });
        
        project.getTasks().create("readFiles", ReadFileTask.class, t -> {
        	t.dependsOn(init);
        	t.setConf(rudy);
        });
    }
}
