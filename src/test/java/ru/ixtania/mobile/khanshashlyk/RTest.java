/*
 * Runs aapt on the manifest and resources into a temporary directory, then checks the generated
 * R.java. It must declare the application package and repeat the name and hex value of every field
 * in every nested class of the compiled R.
 */
package ru.ixtania.mobile.khanshashlyk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
  @Test
  public void aaptGivesEachResourceTheIdInR() throws Exception {
    Path dir = Files.createTempDirectory("r");
    Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
        "-S", "src/main/res", "-J", dir.toString()).inheritIO().start();
    assertEquals(0, aapt.waitFor());
    String r = Files.readString(dir.resolve("R.java"));
    assertTrue(r.contains("package " + BuildConfig.APPLICATION_ID + ";"));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The leading space and trailing semicolon anchor the match, so a name or value that is
        // only part of a longer one cannot pass.
        String line = " " + field.getName() + "=0x" + Integer.toHexString(field.getInt(null)) + ";";
        assertTrue(line, r.contains(line));
      }
    }
  }
}
