/*
 * Each instance is one editor window: a Frame holding a toolbar image above a text area, with a
 * menu bar whose items all report to this object. actionPerformed reads each item's action command
 * and hands it to an action method; commands with a "Font: ", "Size: ", "Style: " or "Help: "
 * prefix carry their argument after the prefix. The three font fields are combined into a single
 * Font by changeDisplayFont whenever one of them changes. fileName ties opening, saving and the
 * window title together. The static fields are shared by all windows: one spaces out where new
 * windows appear, the other counts open windows so the program exits when the last one closes.
 */
package com.acme;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;

import support.GridBagPanel;
import support.MiscUtil;
import support.NotImplemented;

/**
 * A very simple GUI Word Processor.<br />
 * Our Word Processor class inherits from a frame so the base is
 * complete.  It is launched by {@link com.acme.OfficeSuite}.
 */
 
public class WordProcessor extends Frame implements WindowListener,ActionListener,MouseListener {
      /**
       * Set from the toolbar image's width during construction and used as the window's starting
       * width.
       */
      int minWidth;

      TextArea textArea;
      String blankString = "";
      /**
       * Null until a file is opened or saved. While it is null, Save falls through to Save As and
       * the title has no bracketed name.
       */
      String fileName = null;

      int freedCount = 0;

      /**
       * The current font settings. Each font, style or size action changes one of them, then
       * rebuilds the whole Font from all three.
       */
      String fontName = "Serif";
      int fontSize = 12;
      int fontStyle = Font.PLAIN;

      /**
       * Shared by every window: each new window opens 40 pixels further right and down than the
       * one before, e.g. (40,40), then (80,80). These values are never reset.
       */
      static int newX = 40;
      static int newY = 40;
      /**
       * Incremented by every constructor call and decremented by actionCloseFile; when it reaches
       * zero the program exits.
       */
      static int refCount = 0;

      /**
       * Overwrites fileName with the full text, so fileName must already be set; actionSaveFile
       * and SaveFileAs make sure of that. Errors are only printed to the console.
       */
      public void SaveFile() {
            try {
                  String S = textArea.getText();

                  BufferedWriter b = new BufferedWriter(new FileWriter(fileName));
                  // The try-with-resources block closes the writer even if write throws.
                  try (b) {
                        b.write(S,0,S.length());
                        b.flush();
                  }

                  // This is reached only after a successful write, so the title changes only when
                  // the file was actually written.
                  UpdateTitle();
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      /**
       * The label also serves as the action command, so it must match the strings tested in
       * actionPerformed.
       */
      private void addMenu(Menu M, String S) {
            MenuItem mi = new MenuItem(S);
            mi.addActionListener(this);
            M.add(mi);
      }

      /**
       * Disabled items still get the listener, so they begin dispatching as soon as they are
       * enabled.
       */
      private void addMenu(Menu M, String S, boolean enabled) {
            MenuItem mi = new MenuItem(S);
            mi.addActionListener(this);
            mi.setEnabled(enabled);
            M.add(mi);
      }

      /**
       * S is a Size menu label such as "24", which becomes a 24-point font.
       */
      public void actionChangeSize(String S) {
            fontSize = Integer.parseInt(S);
            changeDisplayFont();
      }

      public void actionPaste() {
            Clipboard clipboard = getToolkit().getSystemClipboard();
            Transferable clipData = clipboard.getContents(this);
            String S;
            try {
                  // If the clipboard holds no text, nothing is pasted.
                  S = (String) (clipData.getTransferData(DataFlavor.stringFlavor));
            } catch (Exception ee) {
                  return;
            }

            // With no selection the text goes in at the caret. Otherwise it replaces the selection
            // and the caret moves to the end of the pasted text: replacing 5..9 with "abc" leaves
            // the caret at 8.
            if (textArea.getSelectionStart() == textArea.getSelectionEnd()) {
                  textArea.insert(S,textArea.getSelectionStart());
            } else {
                  int OrigStart = textArea.getSelectionStart();
                  textArea.replaceRange(S,textArea.getSelectionStart(),
                                    textArea.getSelectionEnd());
                  textArea.setSelectionStart(OrigStart + S.length());
                  textArea.setSelectionEnd(textArea.getSelectionStart());
            }
      }

      public void mouseReleased(MouseEvent e) {}

      /**
       * Closing the window goes through the same path as the Close menu item, so the window count
       * stays correct.
       */
      public void windowClosing(WindowEvent e) { actionCloseFile(); }
      public void windowOpened(WindowEvent e) {}
      public void windowDeiconified(WindowEvent e) {}
      public void windowActivated(WindowEvent e) {}

      /**
       * Prefix commands are cut at the prefix length: "Font: " and "Size: " are 6 characters and
       * "Style: " is 7, so "Size: 24" passes "24". "Quit" and "Exit" do the same thing because the
       * label depends on the operating system. Any other command opens a NotImplemented dialog.
       */
      public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equals("Quit") ||
                  e.getActionCommand().equals("Exit")) {
                  actionQuit();                   /* the actual action methods */
            } else if (e.getActionCommand().equals("Open...")) {
                  actionOpenFile();
            } else if (e.getActionCommand().equals("New...")) {
                  actionNewFile();
            } else if (e.getActionCommand().equals("Close")) {
                  actionCloseFile();
            } else if (e.getActionCommand().equals("Save")) {
                  actionSaveFile();
            } else if (e.getActionCommand().equals("Save As...")) {
                  actionSaveFileAs();
            } else if (e.getActionCommand().equals("Cut")) {
                  actionCut();
            } else if (e.getActionCommand().equals("Copy")) {
                  actionCopy();
            } else if (e.getActionCommand().equals("Paste")) {
                  actionPaste();
            } else if (e.getActionCommand().startsWith("Font: ")) {
                  actionChangeFont(e.getActionCommand().substring(6));
            } else if (e.getActionCommand().startsWith("Style: ")) {
                  actionChangeStyle(e.getActionCommand().substring(7));
            } else if (e.getActionCommand().startsWith("Size: ")) {
                  actionChangeSize(e.getActionCommand().substring(6));
            } else if (e.getActionCommand().startsWith("Help: ")) {
                  actionShowAbout();
            } else {
                  new NotImplemented(this, "Oops...");              /* unknown button */
            }
      }

      public void mouseEntered(MouseEvent e) {}
      public void mouseExited(MouseEvent e) {}

      /**
       * The "Font: " prefix keeps font names from colliding with the other commands, whatever the
       * toolkit reports.
       */
      private void addFontMenu(Menu M, String S) {
            MenuItem mi = new MenuItem(S);
            mi.setActionCommand("Font: " + S);
            mi.addActionListener(this);
            M.add(mi);
      }

      private void addSizeMenu(Menu M, String S) {
            MenuItem mi = new MenuItem(S);
            mi.setActionCommand("Size: " + S);
            mi.addActionListener(this);
            M.add(mi);
      }

      public void actionSaveFile() {
            if (fileName != null) {
                  SaveFile();
            } else {
                  actionSaveFileAs();
            }
      }

      /**
       * Reads the file line by line and appends "\n" after each line. CRLF endings therefore
       * become LF, and a final newline is always added: a file containing "a\nb" loads as
       * "a\nb\n". The text, fileName and title change only if the whole read succeeds.
       */
      public void OpenFile(String newFileName) {
            try (BufferedReader b = new BufferedReader(new FileReader(newFileName))) {

                  String NewTextString = b.readLine();
                  String TextString = "";

                  while (NewTextString != null) {
                        TextString += NewTextString + "\n";
                        NewTextString = b.readLine();
                  }

                  textArea.setText(TextString);
                  fileName = newFileName;
                  UpdateTitle();
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      /**
       * fileName is set before the write, so the new name is kept even if the write fails.
       */
      public void SaveFileAs(String newFileName) {
            fileName = newFileName;
            SaveFile();
      }

      public void UpdateTitle() {
            if (fileName != null) {
                  setTitle("Office Suite 2000 for Java - Word Processor [" + fileName + "]");
            } else {
                  setTitle("Office Suite 2000 for Java - Word Processor");
            }
      }

      public void actionChangeFont(String FontName) {
            fontName = FontName;
            changeDisplayFont();
      }

      /**
       * The Splash is given no listener, so closing it notifies nobody and opens no windows,
       * unlike the one started by OfficeSuite.
       */
      public void actionShowAbout() {
            (new Splash()).setVisible(true);
      }

      /**
       * With no selection, the empty selected text is placed on the clipboard.
       */
      public void actionCopy() {
            Clipboard clipboard = getToolkit().getSystemClipboard();
            StringSelection data = new StringSelection(textArea.getSelectedText());
            clipboard.setContents(data,data);
      }

      /**
       * Only this window goes away; the program exits only when refCount drops to zero, as counted
       * across all open windows.
       */
      public void actionCloseFile() {
            setVisible(false);
            dispose();
            refCount--;
            if (refCount == 0) {
                  System.exit(0);
            }
      }

      private void addStyleMenu(Menu M, String S) {
            MenuItem mi = new MenuItem(S);
            mi.setActionCommand("Style: " + S);
            mi.addActionListener(this);
            M.add(mi);
      }

      private void addHelpMenu(Menu M, String S) {
            MenuItem mi = new MenuItem(S);
            mi.setActionCommand("Help: " + S);
            mi.addActionListener(this);
            M.add(mi);
      }

      /**
       * The dialog opens with the current name filled in. show blocks until the dialog closes, and
       * getFile returns null on cancel, in which case nothing is saved.
       */
      public void actionSaveFileAs() {
            FileDialog f = new FileDialog(this,"Save File As");
            f.setMode(FileDialog.SAVE);
            if (fileName != null) {
                  f.setFile(fileName);
            }
            f.show();
            if (f.getFile() != null) {
                  SaveFileAs(f.getDirectory() + f.getFile());
            }
      }

      /**
       * Ends the whole program at once, closing every window without saving.
       */
      public void actionQuit() {
            setVisible(false);
            dispose();
            System.exit(0);
      }

      /**
       * Registered only on the toolbar image, so any click on the toolbar shows the NotImplemented
       * dialog.
       */
      public void mouseClicked(MouseEvent e) {
            new NotImplemented(this, "Oops...");
      }

      public void mousePressed(MouseEvent e) {}

      /**
       * Copies the selection as actionCopy does, then deletes it and leaves the caret where the
       * selection began. With no selection, an empty string is copied and nothing is removed.
       */
      public void actionCut() {
            Clipboard clipboard = getToolkit().getSystemClipboard();
            StringSelection data = new StringSelection(textArea.getSelectedText());
            clipboard.setContents(data,data);

            int OrigStart = textArea.getSelectionStart();
            textArea.replaceRange("",textArea.getSelectionStart(),
                              textArea.getSelectionEnd());
            textArea.setSelectionStart(OrigStart);
      }

      /**
       * refCount is incremented first, so the window is counted before it can be closed. Menus and
       * layout are then built, and setVisible comes last so the window appears complete.
       */
      public WordProcessor() {
            refCount++;

            UpdateTitle();
            MenuBar mb = new MenuBar();                         /* create menu bar */

            Menu m = new Menu("File");
            addMenu(m, "New...");
            m.addSeparator(); 
            addMenu(m, "Open...");
            addMenu(m, "Save");
            addMenu(m, "Save As...");
            addMenu(m, "Close");
            m.addSeparator(); 
            addMenu(m, "Print...", false);
            m.addSeparator(); 
            if (System.getProperty("os.name").indexOf("Mac") >= 0) {
                  addMenu(m, "Quit");
            } else {
                  addMenu(m, "Exit");
            }
            mb.add(m);

            Menu m1 = new Menu("Edit");
            addMenu(m1, "Undo", false);
            m1.addSeparator(); 
            addMenu(m1, "Cut");
            addMenu(m1, "Copy");
            addMenu(m1, "Paste");
            mb.add(m1);

            Menu m2 = new Menu("Font");
            Toolkit tk = Toolkit.getDefaultToolkit();           /* Call static method */
            // Each name returned by the toolkit becomes one Font item.
            String[] fonts = tk.getFontList();
            for (int i = 0; i < fonts.length; i++) {
                  addFontMenu(m2, fonts[i]);
            }
            mb.add(m2);

            Menu m3 = new Menu("Size");
            addSizeMenu(m3, "8");
            addSizeMenu(m3, "9");
            addSizeMenu(m3, "10");
            addSizeMenu(m3, "12");
            addSizeMenu(m3, "14");
            addSizeMenu(m3, "18");
            addSizeMenu(m3, "24");
            addSizeMenu(m3, "48");
            addSizeMenu(m3, "96");
            
            mb.add(m3);

            Menu m4 = new Menu("Style");
            addStyleMenu(m4, "Plain");
            addStyleMenu(m4, "Bold");
            addStyleMenu(m4, "Italic");
            addStyleMenu(m4, "Bold & Italic");
            mb.add(m4);

            Menu m5 = new Menu("Help");
            addHelpMenu(m5, "About Office Suite...");
            mb.add(m5);


            setMenuBar(mb);

            GridBagPanel mainPanel = new GridBagPanel();

            // Zero rows and columns let the layout decide the size. With only a vertical
            // scrollbar, the text area wraps long lines.
            textArea = new TextArea (blankString,0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
            /* create toolbar, then get its width (set minWidth to the width) */
            ImageComponent i = new ImageComponent("toolbar.gif");
            i.addMouseListener(this);
            minWidth = i.getSize().width;

            /* add toolbar and scrollable text area to the panel */
            mainPanel.add(i, 0,0,1,1,0,
                    new Insets(0,0,0,0),
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    0);
            mainPanel.add(textArea, 0,1,1,1,1,
                    new Insets(0,0,0,0),
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    1);      // stretch _alot_ horizontally & vertically
            
            add(mainPanel, BorderLayout.CENTER);

            addWindowListener(this);
            setIconImage(MiscUtil.loadImage(getClass(), "icon.gif", this));
            // Starts as wide as the toolbar and 500 pixels tall.
            setSize (minWidth,500);
            setResizable(true);
            setLocation(newX,newY);
            newX += 40;
            newY += 40;

            // Applies the default Serif, plain, 12-point font before the window is shown.
            changeDisplayFont();
            setVisible(true);
      }

      public void windowDeactivated(WindowEvent e) {}

      /**
       * The window is built and shown first, then the file is loaded. If loading fails, the window
       * stays empty and untitled.
       */
      public WordProcessor(String openFileName) {
            this();
            OpenFile(openFileName);
      }

      /**
       * Opens a separate window that shares the static position and count fields.
       */
      public void actionNewFile() {
            new WordProcessor();             /* call the default (no-file) constructor */
      }

      public void changeDisplayFont() {
            textArea.setFont(new Font(fontName,fontStyle,fontSize));
      }

      public void windowClosed(WindowEvent e) {}

      /**
       * An unrecognised style leaves fontStyle unchanged but still reapplies the font. BOLD plus
       * ITALIC gives the combined style because the two flags are separate bits.
       */
      public void actionChangeStyle(String S) {

            if (S.equals("Plain")) {
                  fontStyle = Font.PLAIN;
            } else if (S.equals("Bold")) {
                  fontStyle = Font.BOLD;
            } else if (S.equals("Italic")) {
                  fontStyle = Font.ITALIC;
            } else if (S.equals("Bold & Italic")) {
                  fontStyle = Font.BOLD + Font.ITALIC;
            }
            changeDisplayFont();
      }

      public void windowIconified(WindowEvent e) {}

      /**
       * Loads the chosen file into this window, replacing its text; cancelling leaves everything
       * as it was.
       */
      public void actionOpenFile() {
            FileDialog f = new FileDialog(this,"Open File");
            f.setMode(FileDialog.LOAD);
            f.show();
            if (f.getFile() != null) {
                  OpenFile(f.getDirectory() + f.getFile());
            }
      }
}
