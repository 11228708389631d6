package verf.mdverif.graphs;

import java.awt.Graphics;

/**
 * Implementations draw themselves onto the given Graphics.
 */
public interface MDVerifDrawable{
   /* Simple drawable. Used by graphs that need to be drawn on the screen. */
   
   void execute(Graphics g);
}
