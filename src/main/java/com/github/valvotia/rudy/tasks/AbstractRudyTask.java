/*
 * Common base for the plugin's tasks; it adds nothing beyond Gradle's DefaultTask.
 */
package com.github.valvotia.rudy.tasks;

import org.gradle.api.DefaultTask;

public abstract class AbstractRudyTask extends DefaultTask {
}
