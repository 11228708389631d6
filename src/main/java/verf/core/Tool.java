/*
 * Declares the contract for tools that are set up against a Swing canvas component.
 */
package verf.core;

import javax.swing.JComponent;

public interface Tool {
  void init (JComponent canvas);
}
