/*
 * Draws one weighted, directed transition between two state-graph nodes on an AWT canvas, as a
 * polyline of straight segments ending in a two-stroke arrowhead at the second node, with the
 * weight printed beside it. execute first decides from the two nodes' CG-reference flags whether
 * to draw at all. It then picks a colour from reachability and isomorphism, then a route: tree
 * edges get a thick path that ends vertically, and other edges a loop whose side and offset depend
 * on the referenced flag, the nodes' event-number order and their relative columns. Every
 * coordinate is a fixed pixel offset from a node's getX and getY, and once the colour is changed
 * the caller's colour is restored before execute ends.
 */
package verf.mdverif.sg;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import verf.mdverif.graphs.MDVerifDrawable;

/**
 * Holds both endpoints, the weight shown as a label and two layout flags; no method here changes a
 * field after construction.
 */
public class MDVerifSGTrans implements MDVerifDrawable
{
    /**
     * Start of the transition; paths leave from near this node, and its CG reference takes part in
     * the visibility tests.
     */
    private MDVerifSGNode c_node1;
    /**
     * End of the transition; the arrowhead is always drawn against this node.
     */
    private MDVerifSGNode c_node2;
    /**
     * Printed as a decimal label near the arrow and never used in any coordinate computation.
     */
    private int c_weight;
    /**
     * When true, execute draws with a 3-pixel stroke on the tree-edge routes and ignores
     * c_referenced and the event numbers.
     */
    private boolean c_treeedge;
    /**
     * For non-tree edges, selects the alternative routes, which run further out than the plain
     * ones (78 pixels instead of 58 in the same-column case).
     */
    private boolean c_referenced;

    // constructeur
    public MDVerifSGTrans()
    {}

    /**
     * Plain transition: neither a tree edge nor referenced.
     */
    public MDVerifSGTrans(MDVerifSGNode node1, MDVerifSGNode node2, int weight)
    {
	c_node1 = node1;
	c_node2 = node2;
	c_weight = weight;
	c_treeedge = false;
	c_referenced = false;
    }

    /**
     * Sets the tree-edge flag; the referenced flag stays false.
     */
    public MDVerifSGTrans(MDVerifSGNode node1, MDVerifSGNode node2, 
			  int weight, boolean treeedge)
    {
	c_node1 = node1;
	c_node2 = node2;
	c_weight = weight;
	c_treeedge = treeedge;
	c_referenced = false;
    }

    public MDVerifSGTrans(MDVerifSGNode node1, MDVerifSGNode node2, 
			  int weight, boolean treeedge, boolean referenced)
    {
	c_node1 = node1;
	c_node2 = node2;
	c_weight = weight;
	c_treeedge = treeedge;
	c_referenced = referenced;
    }

    // acces aux attributs
    public MDVerifSGNode getNode1()
    {
	return c_node1;
    }
    
    public MDVerifSGNode getNode2()
    {
	return c_node2;
    }

    // affichage dans le canvas graphique
    public void execute(Graphics g)
    {
	// Skips the edge when node1's CG reference is painted and ordinary (neither isomorphic nor
	// unreachable) while node2's is isomorphic or unreachable and not painted.
	if (getNode1().getCGReference().getPaint() && 
	    !getNode1().getCGReference().getIsomorphic() && 
	    !getNode1().getCGReference().getUnreachable() &&
	    (getNode2().getCGReference().getIsomorphic() || getNode2().getCGReference().getUnreachable()) &&
	    !getNode2().getCGReference().getPaint())
	    return;
	// Mirror of the previous test with the roles of the two nodes swapped.
	if (getNode2().getCGReference().getPaint() && 
	    !getNode2().getCGReference().getIsomorphic() && 
	    !getNode2().getCGReference().getUnreachable() &&
	    (getNode1().getCGReference().getIsomorphic() || getNode1().getCGReference().getUnreachable()) &&
	    !getNode1().getCGReference().getPaint())
	    return;
	// An edge with no painted endpoint is never drawn; all three early returns happen before the
	// colour is touched, so nothing needs restoring.
	if (!getNode1().getCGReference().getPaint() && !getNode2().getCGReference().getPaint())
	    return;

	// recupere l'ancienne couleur
	Color oldColor = g.getColor();

	// Reachability here is read from the nodes themselves, while the visibility tests above read
	// it from their CG references; red takes precedence, so an unreachable endpoint gives red even
	// when the other one is isomorphic.
	if (!getNode2().getUnreachable() && !getNode1().getUnreachable())
	    {
		// la transition ne pointe ni ne part d'un etat
		// inatteignable
		if (getNode1().getCGReference().getIsomorphic() ||
		    getNode2().getCGReference().getIsomorphic())
		    {
			// une des extremites de la transition est
			// isomorphe
			g.setColor(Color.MAGENTA);
		    }
		else
		    {
			// aucune extremite de la transition n'est
			// isomorphe
			g.setColor(Color.BLACK);
		    }
	    }
	else
	    {
		// une des extremites de la transition est inatteignable
		g.setColor(Color.RED);
	    }	  

	// si l'arc est important
	if (c_treeedge)
	    {
		// sauvegarde l'ancien type de trait
		Stroke oldstroke = ((Graphics2D)g).getStroke();
		// passe un trait plus gras
		BasicStroke wideStroke = new BasicStroke(3.0f);
		((Graphics2D)g).setStroke(wideStroke);
		// dessine l'arc
		// les noeuds extremes sont sur la meme colonne
		if (c_node1.getX() == c_node2.getX())
		    {
			// Tree edge, same column: one straight segment from node1's offset (20, 40) to node2's
			// offset (20, 0), then two strokes back up 10 pixels and 6 to each side, so the tip
			// points down onto node2; the Graphics2D cast above throws ClassCastException if g is
			// not a Graphics2D.
			g.drawLine(c_node1.getX() + 20, 
				   c_node1.getY() + 40, 
				   c_node2.getX() + 20, 
				   c_node2.getY());
			g.drawLine(c_node2.getX() + 20, c_node2.getY(),
				   c_node2.getX() + 14, c_node2.getY() - 10);
			g.drawLine(c_node2.getX() + 20, c_node2.getY(),
				   c_node2.getX() + 26, c_node2.getY() - 10);
			// The label sits at offset (25, -14) from node2, just right of and above the arrow
			// tip.
			g.drawString("" + c_weight,
				     c_node2.getX() + 25,
				     c_node2.getY() - 14);
		    }
		// le premier noeud est a droite du second
		else if (c_node2.getX() < c_node1.getX())
		    {
			// Node2 lies left: a horizontal run left to the midpoint column plus 42, a diagonal to
			// node2's centre column at half height plus 12, then a vertical drop onto node2.
			// Example: x1 = 200, x2 = 100, y1 = 50, y2 = 150 gives a turn column of 200 - 50 + 42
			// = 192 and a turn row of 50 + 50 + 12 = 112, so the path is (203, 60), (192, 60),
			// (120, 112), (120, 150).
			g.drawLine(c_node1.getX() + 3, 
				   c_node1.getY() + 10,
				   c_node1.getX() - 
				   (int)(((float)c_node1.getX() - 
					  (float)c_node2.getX()) / 
					 (float)2) + 42,
				   c_node1.getY() + 10);
			// The float division followed by the int cast truncates toward zero, so an odd gap
			// such as 101 contributes 50, and when node2 is above node1 a negative half such as
			// -50.5 becomes -50.
			g.drawLine(c_node1.getX() - 
				   (int)(((float)c_node1.getX() - 
					  (float)c_node2.getX()) / 
					 (float)2) + 42,
				   c_node1.getY() + 10,
				   c_node2.getX() + 20,
				   c_node1.getY() + 
				   (int)(((float)c_node2.getY() - 
					  (float)c_node1.getY()) / 
					 (float)2) + 12);
			g.drawLine(c_node2.getX() + 20,
				   c_node1.getY() + 
				   (int)(((float)c_node2.getY() - 
					  (float)c_node1.getY()) / 
					 (float)2) + 12,
				   c_node2.getX() + 20, c_node2.getY());
			g.drawLine(c_node2.getX() + 20, c_node2.getY(),
				   c_node2.getX() + 14, c_node2.getY() - 10);
			g.drawLine(c_node2.getX() + 20, c_node2.getY(),
				   c_node2.getX() + 26, c_node2.getY() - 10);
			g.drawString("" + c_weight,
				     c_node2.getX() + 25,
				     c_node2.getY() - 14);
		    }
		// le premier noeud est a gauche du second
		else if (c_node1.getX() < c_node2.getX())
		    {
			// Node2 lies right: the same three-part shape, leaving node1 at offset (36, 10) and
			// turning at x1 plus half the gap minus 2; with x1 = 100 and x2 = 200 the turn is at
			// column 148 and the diagonal ends at column 220.
			g.drawLine(c_node1.getX() + 36, c_node1.getY() + 10,
				   c_node1.getX() + 
				   (int)(((float)c_node2.getX() - 
					  (float)c_node1.getX()) / 
					 (float)2) - 2,
				   c_node1.getY() + 10);
			g.drawLine(c_node1.getX() + 
				   (int)(((float)c_node2.getX() - 
					  (float)c_node1.getX()) / 
					 (float)2) - 2, c_node1.getY() + 10,
				   c_node2.getX() + 20, 
				   c_node1.getY() + 
				   (int)(((float)c_node2.getY() - 
					  (float)c_node1.getY()) / 
					 (float)2) + 12);
			g.drawLine(c_node2.getX() + 20, 
				   c_node1.getY() + 
				   (int)(((float)c_node2.getY() - 
					  (float)c_node1.getY()) / 
					 (float)2) + 12,
				   c_node2.getX() + 20, c_node2.getY());
			g.drawLine(c_node2.getX() + 20, c_node2.getY(),
				   c_node2.getX() + 14, c_node2.getY() - 10);
			g.drawLine(c_node2.getX() + 20, c_node2.getY(),
				   c_node2.getX() + 26, c_node2.getY() - 10);
			g.drawString("" + c_weight,
				     c_node2.getX() + 25,
				     c_node2.getY() - 14);
		    }
		// retablit l'ancien type de trait
		((Graphics2D)g).setStroke(oldstroke);
	    }
	// si l'arc n'est pas important
	else if (!c_referenced)
	    {
		// l'evenement du premier noeud apparait avant l'evenement
		// du second
		if (c_node1.getEvtNum() < c_node2.getEvtNum())
		    {
			// les noeuds extremes sont sur la meme colonne
			if (c_node1.getX() == c_node2.getX())
			    {
				// Plain edge, node1's event first, same column: a bracket on the right, out from
				// x+40 to x+58, along that column from node1's row +25 to node2's row +15, then
				// back in to x+40, where the arrowhead points left into node2.
				g.drawLine(c_node1.getX() + 40, 
					   c_node1.getY() + 25,
					   c_node1.getX() + 58, 
					   c_node1.getY() + 25);
				g.drawLine(c_node1.getX() + 58, 
					   c_node1.getY() + 25,
					   c_node2.getX() + 58, 
					   c_node2.getY() + 15);
				g.drawLine(c_node2.getX() + 58, 
					   c_node2.getY() + 15,
					   c_node2.getX() + 40, 
					   c_node2.getY() + 15);
				g.drawLine(c_node2.getX() + 40, 
					   c_node2.getY() + 15,
					   c_node2.getX() + 45, 
					   c_node2.getY() + 11);
				g.drawLine(c_node2.getX() + 40, 
					   c_node2.getY() + 15,
					   c_node2.getX() + 45, 
					   c_node2.getY() + 19);
				g.drawString("" + c_weight,
						   c_node2.getX() + 60,
						   c_node2.getY() - 15);   
			    }
			// le noeud 1 est plus a droite que le noeud 2
			if (c_node2.getX() < c_node1.getX())
			    {
				// The three column tests are separate ifs, but their conditions exclude each
				// other, so only one draws; here node2 is further left, and the path is a short
				// stub left from node1 and a diagonal to node2's offset (32, 5), where the head
				// sits.
				g.drawLine(c_node1.getX(), 
					   c_node1.getY() + 17,
					   c_node1.getX() - 14,
					   c_node1.getY() + 17);
				g.drawLine(c_node1.getX() - 14, 
					   c_node1.getY() + 17, 
					   c_node2.getX() + 32, 
					   c_node2.getY() + 5);
				g.drawLine(c_node2.getX() + 32, 
					   c_node2.getY() + 5, 
					   c_node2.getX() + 36, 
					   c_node2.getY() - 6);
				g.drawLine(c_node2.getX() + 32, 
					   c_node2.getY() + 5, 
					   c_node2.getX() + 46, 
					   c_node2.getY());
				g.drawString("" + c_weight,
					   c_node2.getX() + 36,
					   c_node2.getY() - 8);
			    }
			// le noeud 1 est plus a gauche que le noeud 2
			if (c_node1.getX() < c_node2.getX())
			    {
				// Node2 further right: a stub from (41, 17) to (55, 17) on node1, a diagonal to
				// node2's offset (8, 5), and the label just above and left of that tip.
				g.drawLine(c_node1.getX() + 41, 
					   c_node1.getY() + 17,
					   c_node1.getX() + 55, 
					   c_node1.getY() + 17);
				g.drawLine(c_node1.getX() + 55, 
					   c_node1.getY() + 17, 
					   c_node2.getX() + 8, 
					   c_node2.getY() + 5);
				g.drawLine(c_node2.getX() + 8, 
					   c_node2.getY() + 5, 
					   c_node2.getX() - 8, 
					   c_node2.getY());
				g.drawLine(c_node2.getX() + 8, 
					   c_node2.getY() + 5, 
					   c_node2.getX() + 5, 
					   c_node2.getY() - 8);
				g.drawString("" + c_weight,
					     c_node2.getX() - 6,
					     c_node2.getY() - 10);
			    }
		    }
		else
		    {
			// les noeuds extremes sont sur la meme colonne
			if (c_node1.getX() == c_node2.getX())
			    {
				// Reached when node1's event number is not smaller, equal numbers included; in the
				// same column the bracket is mirrored to the left side at x-18, from node1's row
				// +15 to node2's row +25, with the head pointing right onto node2's left edge and
				// the label placed by node1.
				g.drawLine(c_node1.getX(), 
					   c_node1.getY() + 15,
					   c_node1.getX() - 18, 
					   c_node1.getY() + 15);
				g.drawLine(c_node1.getX() - 18, 
					   c_node1.getY() + 15,
					   c_node2.getX() - 18, 
					   c_node2.getY() + 25);
				g.drawLine(c_node2.getX(), 
					   c_node2.getY() + 25,
					   c_node2.getX() - 18, 
					   c_node2.getY() + 25);
				g.drawLine(c_node2.getX(), 
					   c_node2.getY() + 25,
					   c_node2.getX() - 5, 
					   c_node2.getY() + 21);
				g.drawLine(c_node2.getX(), 
					   c_node2.getY() + 25,
					   c_node2.getX() - 5, 
					   c_node2.getY() + 29);
				g.drawString("" + c_weight,
					     c_node1.getX() - 14,
					     c_node1.getY() - 15);
			    }
			// le noeud 1 est plus a droite que le noeud 2
			if (c_node2.getX() < c_node1.getX())
			    {
				// Node2 further left: a stub to 20 pixels left of node1, then a diagonal down to
				// node2's offset (35, 35), where the head sits.
				g.drawLine(c_node1.getX(), c_node1.getY() + 15,
					   c_node1.getX() - 20, 
					   c_node1.getY() + 15);
				g.drawLine(c_node1.getX() - 20, 
					   c_node1.getY() + 15, 
					   c_node2.getX() + 35, 
					   c_node2.getY() + 35);
				g.drawLine(c_node2.getX() + 35, 
					   c_node2.getY() + 35, 
					   c_node2.getX() + 36, 
					   c_node2.getY() + 43);
				g.drawLine(c_node2.getX() + 35, 
					   c_node2.getY() + 35, 
					   c_node2.getX() + 44, 
					   c_node2.getY() + 39);			
				g.drawString("" + c_weight,
					     c_node1.getX() - 20,
					     c_node1.getY() + 26);
			    }
			// le noeud 1 est plus a gauche que le noeud 2
			if (c_node1.getX() < c_node2.getX())
			    {
				// Node2 further right: a stub out to x1 + 60, then a diagonal to node2's offset
				// (2, 30); the label is again placed by node1 rather than node2.
				g.drawLine(c_node1.getX() + 40, 
					   c_node1.getY() + 15,
					   c_node1.getX() + 60, 
					   c_node1.getY() + 15);
				g.drawLine(c_node1.getX() + 60, 
					   c_node1.getY() + 15, 
					   c_node2.getX() + 2, 
					   c_node2.getY() + 30);
				g.drawLine(c_node2.getX() + 2, 
					   c_node2.getY() + 30, 
					   c_node2.getX() - 3, 
					   c_node2.getY() + 32);
				g.drawLine(c_node2.getX() + 2, 
					   c_node2.getY() + 30, 
					   c_node2.getX(), 
					   c_node2.getY() + 38);			
				g.drawString("" + c_weight,
					     c_node1.getX() + 44,
					     c_node1.getY() + 12);
			    }
		    }
	    }
	else if (c_referenced)
	    {
		// le premier evenement precede le second
		if (c_node1.getEvtNum() < c_node2.getEvtNum())
		    {
			// les noeuds extremes sont sur la meme colonne
			if (c_node1.getX() == c_node2.getX())
			    {
				// Referenced edge, node1's event first, same column: the plain right-side bracket
				// drawn 78 pixels out instead of 58, with the label at x+80.
				g.drawLine(c_node1.getX() + 40, 
					   c_node1.getY() + 25,
					   c_node1.getX() + 78, 
					   c_node1.getY() + 25);
				g.drawLine(c_node1.getX() + 78, 
					   c_node1.getY() + 25,
					   c_node2.getX() + 78, 
					   c_node2.getY() + 15);
				g.drawLine(c_node2.getX() + 78, 
					   c_node2.getY() + 15,
					   c_node2.getX() + 40, 
					   c_node2.getY() + 15);
				g.drawLine(c_node2.getX() + 40, 
					   c_node2.getY() + 15,
					   c_node2.getX() + 45, 
					   c_node2.getY() + 11);
				g.drawLine(c_node2.getX() + 40, 
					   c_node2.getY() + 15,
					   c_node2.getX() + 45, 
					   c_node2.getY() + 19);
				g.drawString("" + c_weight,
					     c_node2.getX() + 80,
					     c_node2.getY() - 15);
			    }
			// le premier noeud est a droite du second
			if (c_node2.getX() < c_node1.getX())
			    {
				// Node2 further left: rises 10 pixels to the row 5 above node1, runs left along it
				// to 20 pixels left of node2, drops to node2's row +20 and turns right into the
				// head; these column tests are chained with else-if.
				g.drawLine(c_node1.getX() + 7, 
					   c_node1.getY() + 5,
					   c_node1.getX() - 20,
					   c_node1.getY() - 5);
				g.drawLine(c_node1.getX() - 20, 
					   c_node1.getY() - 5, 
					   c_node2.getX() - 20, 
					   c_node1.getY() - 5);
				g.drawLine(c_node2.getX() - 20, 
					   c_node1.getY() - 5, 
					   c_node2.getX() - 20, 
					   c_node2.getY() + 20);
				g.drawLine(c_node2.getX() - 20, 
					   c_node2.getY() + 20, 
					   c_node2.getX(), 
					   c_node2.getY() + 20);
				g.drawLine(c_node2.getX(), 
					   c_node2.getY() + 20, 
					   c_node2.getX() - 5, 
					   c_node2.getY() + 16);
				g.drawLine(c_node2.getX(), 
					   c_node2.getY() + 20, 
					   c_node2.getX() - 5, 
					   c_node2.getY() + 24);
				g.drawString("" + c_weight,
					     c_node2.getX() - 35,
					     c_node2.getY() - 20);
			    }
			// le premier noeud est a gauche du second
			else if (c_node1.getX() < c_node2.getX())
			    {
				// Node2 further right: the same shape on the right side, running along the row 5
				// above node1 out to x2 + 73 and coming back left into node2 at offset (40, 18).
				g.drawLine(c_node1.getX() + 34, 
					   c_node1.getY() + 5,
					   c_node1.getX() + 54,
					   c_node1.getY() - 5);
				g.drawLine(c_node1.getX() + 54, 
					   c_node1.getY() - 5, 
					   c_node2.getX() + 73, 
					   c_node1.getY() - 5);
				g.drawLine(c_node2.getX() + 73, 
					   c_node1.getY() - 5, 
					   c_node2.getX() + 73, 
					   c_node2.getY() + 18);
				g.drawLine(c_node2.getX() + 73, 
					   c_node2.getY() + 18, 
					   c_node2.getX() + 40, 
					   c_node2.getY() + 18);
				g.drawLine(c_node2.getX() + 40, 
					   c_node2.getY() + 18, 
					   c_node2.getX() + 45, 
					   c_node2.getY() + 14);
				g.drawLine(c_node2.getX() + 40, 
					   c_node2.getY() + 18, 
					   c_node2.getX() + 45, 
					   c_node2.getY() + 22);
				g.drawString("" + c_weight,
					     c_node2.getX() + 58,
					     c_node2.getY() - 2);
			    }
		    }
		// le deuxieme evenement precede le premier
		else if (c_node2.getEvtNum() < c_node1.getEvtNum())
		    {
			// les noeuds extremes sont sur la meme colonne
			if (c_node1.getX() == c_node2.getX())
			    {
				// Only a strictly smaller event number on node2 reaches this branch, so a
				// referenced edge whose ends share an event number draws nothing, though its
				// colour is still set and restored. The segments start at the head, node2's offset
				// (8, 5), which points right, run left to x1 - 38, go along that column to node1's
				// row +7, and end back at node1.
				g.drawLine(c_node2.getX() + 8, 
					   c_node2.getY() + 5,
					   c_node2.getX() - 1, 
					   c_node2.getY() + 1);
				g.drawLine(c_node2.getX() + 8, 
					   c_node2.getY() + 5, 
					   c_node2.getX() - 1, 
					   c_node2.getY() + 9);
				g.drawLine(c_node2.getX() + 8, 
					   c_node2.getY() + 5, 
					   c_node1.getX() - 38, 
					   c_node2.getY() + 5);
				g.drawLine(c_node1.getX() - 38, 
					   c_node2.getY() + 5, 
					   c_node1.getX() - 38, 
					   c_node1.getY() + 7);
				g.drawLine(c_node1.getX() - 38, 
					   c_node1.getY() + 7, 
					   c_node1.getX() + 4, 
					   c_node1.getY() + 7);
				g.drawString("" + c_weight,
					     c_node1.getX() - 55,
					     c_node1.getY() - 30);
			    }
			// le premier noeud est a droite du second
			else if (c_node2.getX() < c_node1.getX())
			    {
				// Node2 further left: the head at node2's offset (34, 5) points left, and the
				// route runs right past node1 to x1 + 50 before turning back into node1's right
				// side at offset (34, 7).
				g.drawLine(c_node2.getX() + 34, 
					   c_node2.getY() + 5,
					   c_node2.getX() + 40, 
					   c_node2.getY() + 1);
				g.drawLine(c_node2.getX() + 34, 
					   c_node2.getY() + 5, 
					   c_node2.getX() + 40, 
					   c_node2.getY() + 9);
				g.drawLine(c_node2.getX() + 34, 
					   c_node2.getY() + 5, 
					   c_node1.getX() + 50, 
					   c_node2.getY() + 5);
				g.drawLine(c_node1.getX() + 50, 
					   c_node2.getY() + 5, 
					   c_node1.getX() + 50, 
					   c_node1.getY() + 7);
				g.drawLine(c_node1.getX() + 50, 
					   c_node1.getY() + 7, 
					   c_node1.getX() + 34, 
					   c_node1.getY() + 7);
				g.drawString("" + c_weight,
					     c_node1.getX() + 55,
					     c_node1.getY() - 20);
			    }
			// le premier noeud est a gauche du second
			else if (c_node1.getX() < c_node2.getX())
			    {
				// Node2 further right: the head sits at node2's left edge and points right, and
				// the route runs left to x1 - 40 and enters node1 along its row +5, with the label
				// at offset (-60, -20) from node1.
				g.drawLine(c_node2.getX() + 7, 
					   c_node2.getY() + 5,
					   c_node2.getX() - 1, 
					   c_node2.getY() + 1);
				g.drawLine(c_node2.getX() + 7, 
					   c_node2.getY() + 5, 
					   c_node2.getX() - 1, 
					   c_node2.getY() + 9);
				g.drawLine(c_node2.getX() + 8, 
					   c_node2.getY() + 5, 
					   c_node1.getX() - 40, 
					   c_node2.getY() + 5);
				g.drawLine(c_node1.getX() - 40, 
					   c_node2.getY() + 5, 
					   c_node1.getX() - 40, 
					   c_node1.getY() + 5);
				g.drawLine(c_node1.getX() - 40, 
					   c_node1.getY() + 5, 
					   c_node1.getX() + 8, 
					   c_node1.getY() + 5);
				g.drawString("" + c_weight,
					     c_node1.getX() - 60,
					     c_node1.getY() - 20);

			    }
		    }
	    }

	// retablit l'anciennne couleur, quelle que soit celle de l'arc
	g.setColor(oldColor);
    }

    // acces au flag important
    public boolean getTreeEdge()
    {
	return c_treeedge;
    }

    public int getWeight()
    {
	return c_weight;
    }

    public boolean getIsomorphic()
    {
	// True when either endpoint's CG reference is isomorphic, the same test execute uses to choose
	// magenta, although execute lets red for an unreachable endpoint take precedence.
	return c_node1.getCGReference().getIsomorphic() ||
	    c_node2.getCGReference().getIsomorphic();
	
    }
}
