/*
 * Runs the example mod's initializer directly and checks three results: a greeting written to
 * standard error, 15 registered behaviours, and a config file created.
 */
package dev.peldara.truebonemeal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import com.example.examplemod.ExampleMod;

import dev.peldara.truebonemeal.core.Behaviors;

import org.junit.jupiter.api.Test;

class ExampleModTest extends HostTest {
    @Test void logsAndRunsTheCommonInit() throws Exception {
        // The file is deleted first, so its existence afterwards can only come from this
        // initializer.
        Files.deleteIfExists(configFile());
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured with autoflush so the greeting is in the buffer when read.
        // The finally block restores it even if the initializer throws.
        System.setErr(new PrintStream(log, true));
        try {
            new ExampleMod().onInitialize();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Hello Fabric world!"));
        assertEquals(15, Behaviors.all().size());
        assertTrue(Files.exists(configFile()));
    }
}
