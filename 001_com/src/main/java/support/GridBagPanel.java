package support;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A Panel laid out by a GridBagLayout, whose add() takes each component's constraints as
 * arguments.
 */
public class GridBagPanel extends Panel {

	public GridBagPanel() {
		super(new GridBagLayout());
	}

	// add: place 'component' in the grid with the given constraints
	public void add(Component component, int gridx, int gridy, int gridwidth, int gridheight,
			double weightx, Insets insets, int anchor, int fill, double weighty) {
		GridBagConstraints gbc = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
				weightx, weighty, anchor, fill, insets, 0, 0);
		add(component, gbc);
	}
}
