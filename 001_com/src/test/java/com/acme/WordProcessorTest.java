/*
 * Tests drive WordProcessor windows in two ways: through command(), which sends a menu command
 * string to actionPerformed, and by calling its methods directly. The opened() and find() helpers
 * then scan the frames and components to see what a step produced. opened() compares against a
 * frames() snapshot taken first, so windows left by other tests are not counted. A modal dialog
 * would block the test thread, so before the call that shows one, whenShown() starts a thread that
 * answers it, and the test joins that thread afterwards. Each test closes the windows it opened
 * with actionCloseFile().
 */
package com.acme;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import support.MiscUtil;
import support.NotImplemented;

/**
 * The word processor's jobs, run under a display (xvfb-run). One window stays open throughout, so
 * that closing a window in a test never ends the test JVM.
 */
public class WordProcessorTest {
   /**
    * Gives each test fresh files under a folder that JUnit deletes after the test.
    */
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * Built once for the whole class; tests send it New and About commands and search it for the
    * toolbar.
    */
   private static WordProcessor keeper;

   @BeforeClass public static void openKeeper() {
      keeper = new WordProcessor();
   }

   /**
    * The string must match a menu command exactly, as in "Size: 24" or "Style: Plain".
    */
   private static void command(WordProcessor wp, String command) {
      wp.actionPerformed(new ActionEvent(wp, ActionEvent.ACTION_PERFORMED, command));
   }

   /** Frames of the given type that are open now and were not in before. */
   private static <T extends Frame> List<T> opened(Class<T> type, List<Frame> before) {
      List<T> found = new ArrayList<>();
      // Frame.getFrames() also lists disposed frames, so isDisplayable() drops closed ones, and
      // the snapshot drops frames that existed before the step.
      for (Frame f : Frame.getFrames()) {
         if (type.isInstance(f) && f.isDisplayable() && !before.contains(f)) found.add(type.cast(f));
      }
      return found;
   }

   private static List<Frame> frames() {
      return Arrays.asList(Frame.getFrames());
   }

   /**
    * Searches depth first in component order, returns the first match or null when there is none.
    */
   private static <T extends Component> T find(Container c, Class<T> type) {
      for (Component child : c.getComponents()) {
         if (type.isInstance(child)) return type.cast(child);
         if (child instanceof Container) {
            T found = find((Container) child, type);
            if (found != null) return found;
         }
      }
      return null;
   }

   /** Runs action on another thread once a showing window of the given type appears. */
   private static <T extends Window> Thread whenShown(Class<T> type, Consumer<T> action) {
      Thread t = new Thread(() -> {
         // Polls up to 200 times at 50 ms, about 10 seconds, then ends without running the action;
         // the caller's later asserts catch that case.
         for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
               // Waits for isShowing(), not mere existence, so the action runs on a dialog that is
               // actually on screen.
               if (type.isInstance(w) && w.isShowing()) {
                  action.accept(type.cast(w));
                  return;
               }
            }
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
         }
      });
      t.start();
      return t;
   }

   private File file(String text) throws Exception {
      File f = tmp.newFile();
      // The test texts are plain ASCII, so the platform charset used by getBytes() does not change
      // the bytes.
      Files.write(f.toPath(), text.getBytes());
      return f;
   }

   @Test public void startShowsSplashThenOneWindowPerFileCascaded() throws Exception {
      File a = file("first\nsecond");
      String missing = new File(tmp.getRoot(), "missing.txt").getPath();
      List<Frame> before = frames();
      // One existing file and one missing path; main shows the splash first and opens no editor
      // until OK is pressed.
      OfficeSuite.main(new String[] { a.getPath(), missing });

      List<Splash> splashes = opened(Splash.class, before);
      assertEquals(1, splashes.size());
      assertTrue(splashes.get(0).isShowing());
      assertTrue(opened(WordProcessor.class, before).isEmpty());
      splashes.get(0).actionPerformed(null); // its OK button

      List<WordProcessor> windows = opened(WordProcessor.class, before);
      assertEquals(2, windows.size());
      WordProcessor first = windows.get(0), second = windows.get(1);
      // Frame order is not fixed, so the windows are told apart by fileName: the missing path
      // leaves the window untitled with a null fileName.
      if (first.fileName == null) { first = windows.get(1); second = windows.get(0); }
      // Loading ends each line with a newline, so "first\nsecond" reads back as "first\nsecond\n".
      assertEquals("first\nsecond\n", first.textArea.getText());
      assertTrue(first.getTitle().endsWith("[" + a.getPath() + "]"));
      assertEquals("", second.textArea.getText());
      assertEquals("Office Suite 2000 for Java - Word Processor", second.getTitle());
      // Each further window is cascaded 40 pixels right and down from the one before.
      assertEquals(first.getX() + 40, second.getX());
      assertEquals(first.getY() + 40, second.getY());
      // 600 is also the width that the last test expects of toolbar.gif.
      assertEquals(600, first.getWidth());
      first.actionCloseFile();
      second.actionCloseFile();
   }

   @Test public void newOpensAnotherUntitledWindow() {
      List<Frame> before = frames();
      command(keeper, "New...");
      List<WordProcessor> windows = opened(WordProcessor.class, before);
      assertEquals(1, windows.size());
      assertNull(windows.get(0).fileName);
      assertTrue(windows.get(0).isShowing());
      windows.get(0).actionCloseFile();
   }

   @Test public void openLoadsTextAndTitle() throws Exception {
      WordProcessor wp = new WordProcessor();
      File f = file("one\ntwo\n");
      // Loads the file into an existing untitled window and puts the path in its title.
      wp.OpenFile(f.getPath());
      assertEquals("one\ntwo\n", wp.textArea.getText());
      assertTrue(wp.getTitle().endsWith("[" + f.getPath() + "]"));
      wp.actionCloseFile();
   }

   @Test public void saveWritesTheFileAndSaveAsRenames() throws Exception {
      File f = file("old\n");
      WordProcessor wp = new WordProcessor(f.getPath());
      wp.textArea.setText("new text");
      command(wp, "Save");
      // Saving writes the text exactly as it is, without the trailing newline that loading adds.
      assertEquals("new text", new String(Files.readAllBytes(f.toPath())));

      File other = new File(tmp.getRoot(), "other.txt");
      wp.SaveFileAs(other.getPath());
      assertEquals("new text", new String(Files.readAllBytes(other.toPath())));
      assertTrue(wp.getTitle().endsWith("[" + other.getPath() + "]"));
      wp.actionCloseFile();
   }

   @Test public void cancellingSaveAsChangesNothing() throws Exception {
      WordProcessor wp = new WordProcessor();
      wp.textArea.setText("unsaved");
      // Must start before the command, because Save on an untitled window blocks in the modal
      // FileDialog; disposing the dialog acts as Cancel.
      Thread cancel = whenShown(FileDialog.class, Window::dispose);
      command(wp, "Save"); // untitled: goes through Save As
      // Joining makes the asserts run only after the dialog is gone.
      cancel.join();
      assertNull(wp.fileName);
      assertEquals("Office Suite 2000 for Java - Word Processor", wp.getTitle());
      wp.actionCloseFile();
   }

   @Test public void closeDisposesOnlyThatWindow() {
      WordProcessor wp = new WordProcessor();
      // refCount counts open editor windows; Close must lower it by exactly one.
      int open = WordProcessor.refCount;
      command(wp, "Close");
      assertFalse(wp.isDisplayable());
      assertEquals(open - 1, WordProcessor.refCount);
      assertTrue(keeper.isShowing());
   }

   @Test public void cutCopyPasteUseTheSystemClipboard() throws Exception {
      WordProcessor wp = new WordProcessor();
      wp.textArea.setText("alpha beta");
      // Selects "alpha", characters 0 to 5.
      wp.textArea.select(0, 5);
      command(wp, "Copy");
      assertEquals("alpha", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
      // Selects "beta"; pasting over it gives "alpha alpha".
      wp.textArea.select(6, 10);
      command(wp, "Paste");
      assertEquals("alpha alpha", wp.textArea.getText());
      // Selects "alpha " including the space; cutting it leaves the second "alpha" and puts "alpha
      // " on the clipboard.
      wp.textArea.select(0, 6);
      command(wp, "Cut");
      assertEquals("alpha", wp.textArea.getText());
      assertEquals("alpha ", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
      wp.actionCloseFile();
   }

   @Test public void fontSizeAndStyleMenusChangeTheFont() {
      WordProcessor wp = new WordProcessor();
      // Menu index 2 is the font menu, with one item per font name the toolkit reports.
      assertEquals(Toolkit.getDefaultToolkit().getFontList().length, wp.getMenuBar().getMenu(2).getItemCount());
      command(wp, "Font: Monospaced");
      command(wp, "Size: 24");
      command(wp, "Style: Bold & Italic");
      Font font = wp.textArea.getFont();
      assertEquals("Monospaced", font.getName());
      assertEquals(24, font.getSize());
      assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
      command(wp, "Style: Plain");
      assertEquals(Font.PLAIN, wp.textArea.getFont().getStyle());
      wp.actionCloseFile();
   }

   @Test public void aboutShowsTheSplashAndOkOpensNoWindow() {
      List<Frame> before = frames();
      // About reuses the splash, but its OK only closes it and, unlike at startup, opens no
      // editor.
      command(keeper, "Help: About Office Suite...");
      List<Splash> splashes = opened(Splash.class, before);
      assertEquals(1, splashes.size());
      splashes.get(0).actionPerformed(null); // its OK button
      assertFalse(splashes.get(0).isDisplayable());
      assertTrue(opened(WordProcessor.class, before).isEmpty());
   }

   @Test public void toolbarClickShowsNotImplementedUntilOk() throws Exception {
      ImageComponent toolbar = find(keeper, ImageComponent.class);
      NotImplemented[] shown = new NotImplemented[1];
      // The one-element array carries the dialog out of the lambda; the watcher presses its button
      // by dispatching an ActionEvent to it.
      Thread ok = whenShown(NotImplemented.class, d -> {
         shown[0] = d;
         Button b = find(d, Button.class);
         b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
      });
      // A single click at (5, 5) on the toolbar image shows the NotImplemented dialog.
      toolbar.dispatchEvent(new MouseEvent(toolbar, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
      ok.join();
      assertNotNull(shown[0]);
      assertFalse(shown[0].isShowing());
   }

   @Test public void loadImageReadsAFileFromTheWorkingDirectory() {
      // This overload takes a path relative to the JVM working directory, unlike the
      // class-relative lookup that ImageComponent uses.
      Image image = MiscUtil.loadImage("target/classes/com/acme/toolbar.gif", keeper);
      assertEquals(600, image.getWidth(null));
   }
}
