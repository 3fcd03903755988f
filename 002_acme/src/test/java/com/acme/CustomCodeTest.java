/*
 * Each test names a custom code class and passes NAME=value variables to Launcher.run. The
 * launcher builds the class and sets the variables. A rule's result comes back as "true" or
 * "false"; for an action or a panel it comes back as its message lines joined with newlines. The
 * cases sit on the edges of each rule's input.
 */
package com.acme;

import static com.zerog.ia.api.pub.Launcher.run;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each custom code class run as the installer runs it, through the stand-in host's launcher.
 */
public class CustomCodeTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   private static void write(File f, String text) throws Exception {
      f.getParentFile().mkdirs();
      Files.write(f.toPath(), text.getBytes());
   }

   @Test public void portOutsideRangeOrNotANumberIsInvalid() throws Exception {
      String rule = "com.acme.CustomCodeRuleinvalid";
      // 1023 and 65001 are rejected while 1024 and 65000 are accepted, so valid ports run from
      // 1024 to 65000 inclusive; a non-number counts as invalid.
      assertEquals("true", run(rule, "SERVER_TCP_PORT=1023"));
      assertEquals("false", run(rule, "SERVER_TCP_PORT=1024"));
      assertEquals("false", run(rule, "SERVER_TCP_PORT=65000"));
      assertEquals("true", run(rule, "SERVER_TCP_PORT=65001"));
      assertEquals("true", run(rule, "SERVER_TCP_PORT=port"));
   }

   @Test public void templateFindsThePortInTheServicesFile() throws Exception {
      String rule = "com.acme.CustomCodeRuleTemplate";
      // A relative path here: it resolves under the tests' working directory, target/work.
      File services = new File("C:/WINNT/SYSTEM32/DRIVERS/ETC/Services");
      try {
         write(services, "web 8080/tcp\n");
         assertEquals("true", run(rule, "SERVER_TCP_PORT=8080"));
         assertEquals("false", run(rule, "SERVER_TCP_PORT=9090"));
         // Ten comment lines before the entry check that the rule reads past the file's first
         // line.
         write(services, "# services\n".repeat(10) + "web 8080/tcp\n");
         assertEquals("true", run(rule, "SERVER_TCP_PORT=8080"));
         // With the file gone, even a listed port gives false.
         services.delete();
         assertEquals("false", run(rule, "SERVER_TCP_PORT=8080"));
      } finally {
         // Deleting in finally keeps a failed assert from leaving the file behind for later runs.
         services.delete();
      }
   }

   @Test public void labelLooksUpTheInstanceUnderTheSystemFolder() throws Exception {
      String rule = "com.acme.CustomCodeRuleLabel";
      String system = tmp.getRoot().getPath();
      // The rule reads SYSTEM/DRIVERS/ETC/Services, so the file is placed under the temporary
      // SYSTEM folder.
      write(new File(system, "DRIVERS/ETC/Services"), "db1 5000/tcp\n");
      assertEquals("true", run(rule, "SYSTEM=" + system, "INSTANCE_NAME=db1"));
      assertEquals("false", run(rule, "SYSTEM=" + system, "INSTANCE_NAME=db2"));
      // A SYSTEM folder with no services file gives true, not false.
      assertEquals("true", run(rule, "SYSTEM=" + system + "/none", "INSTANCE_NAME=db2"));
   }

   @Test public void label2IsTrueOnlyForABlankInstance() throws Exception {
      assertEquals("true", run("com.acme.CustomCodeRuleLabel2", "INSTANCE_NAME=  "));
      assertEquals("false", run("com.acme.CustomCodeRuleLabel2", "INSTANCE_NAME=db1"));
   }

   @Test public void label3IsFalseOnlyForANumber() throws Exception {
      // Spaces around the digits still count as a number.
      assertEquals("false", run("com.acme.CustomCodeRuleLabel3", "INSTANCE_NAME= 42 "));
      assertEquals("true", run("com.acme.CustomCodeRuleLabel3", "INSTANCE_NAME=4a"));
   }

   @Test public void label4LooksUpTheInstanceInEtcServices() throws Exception {
      // Depends on the machine's own services file listing ssh.
      assertEquals("true", run("com.acme.CustomCodeRuleLabel4", "INSTANCE_NAME=ssh"));
      assertEquals("false", run("com.acme.CustomCodeRuleLabel4", "INSTANCE_NAME=no-such-instance-name"));
   }

   @Test public void actionInstallsAndUninstalls() throws Exception {
      assertEquals("My Action\nMy Action", run("com.acme.CustomCodeActionTemplate"));
   }

   @Test public void panelSetsUpAndGivesItsTitle() throws Exception {
      // The first line is the title and the second is setupUI's result.
      assertEquals("Some Title\ntrue", run("com.acme.CustomCodePanelTemplate"));
   }
}
