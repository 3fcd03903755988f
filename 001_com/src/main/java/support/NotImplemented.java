/*
 * Builds a fixed-size modal dialog with two message labels and an OK button in a grid-bag panel,
 * then sizes, centers and shows it from the constructor; pressing OK hides and disposes it.
 */
package support;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NotImplemented extends Dialog implements ActionListener {

	// centerWindow: internal function to center a window on the screen
	public void centerWindow() {
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension mySize = getSize();
		// Centers using the dialog's current size, so it must run after pack(); e.g. a 1920-wide
		// screen and a 400-wide dialog give x = 760.
		setLocation((d.width - mySize.width)/2, (d.height - mySize.height)/2);
	}

	public NotImplemented(Frame owner, String title) {
		super(owner, title);
		
		GridBagPanel	mainPanel = new GridBagPanel();
		Label lb1 = new Label("Sorry, this feature has not been implemented.");
		Label lb2 = new Label("This is only a sample application.");
		Button b = new Button("OK");

		mainPanel.add(lb1, 0, 0, 1, 1, 0, new Insets(4,4,4,4), GridBagConstraints.WEST, GridBagConstraints.BOTH, 0);
		mainPanel.add(lb2, 0, 1, 1, 1, 0, new Insets(4,4,4,4), GridBagConstraints.WEST, GridBagConstraints.BOTH, 0);
		mainPanel.add(b, 0, 2, 1, 1, 0, new Insets(4,4,4,4), GridBagConstraints.SOUTHEAST, GridBagConstraints.BOTH, 1);

		add(mainPanel, BorderLayout.CENTER);

		b.addActionListener(this);

		pack();
		setResizable(false);
		setModal(true);
		centerWindow();
		// Because the dialog is modal, show() blocks, so the constructor returns only after OK
		// closes it.
		show();
	}

	// actionPerformed: required for listener for 'OK' button
	public void actionPerformed(ActionEvent e) {
		setVisible(false);
		// Frees the dialog's native resources; it is not reused.
		dispose();
	}

}
