/*
 * Draws a directed edge between two conditional graph nodes as connected line segments, with a
 * two-stroke arrowhead at node2. The route depends on node1's isomorphic flag and on the nodes'
 * relative x positions. It uses the 140 by 30 box size that MDVerifCGNode draws, and the colour
 * follows the nodes' unreachable and isomorphic flags.
 */
package verf.mdverif.cg;

import java.awt.Color;
import java.awt.Graphics;

import verf.mdverif.graphs.MDVerifDrawable;

public class MDVerifCGTrans implements MDVerifDrawable{
    private MDVerifCGNode c_node1;
    private MDVerifCGNode c_node2;
    /**
     * Only stored and returned; drawing reads the nodes' own flags instead.
     */
    private boolean c_isomorphic;

 
    public MDVerifCGTrans(MDVerifCGNode node1, MDVerifCGNode node2){
        c_node1 = node1;
        c_node2 = node2;
        c_isomorphic = false;
        
    }
    
    public MDVerifCGNode getNode1(){
        return c_node1;
    }
    
    public MDVerifCGNode getNode2(){
       return c_node2;
    }
    
    public void setIsomorphic(boolean b){
        c_isomorphic = b;
    }
    
    public boolean getIsomorphic(){
        return c_isomorphic;
    }
    
    public void setNode1(MDVerifCGNode node1){
        c_node1 = node1;
    }
    
    public void setNode2(MDVerifCGNode node2){
        c_node2 = node2;
    }
    public void execute(Graphics g){
        // Edges into an unpainted node are never drawn, and edges out of an unpainted isomorphic
        // node are skipped as well.
        if(getNode2().getPaint() == false) return;
        if(getNode1().getPaint() == false && getNode1().getIsomorphic() == true) return;     
        Color oldColor = g.getColor();
        // Red for an unreachable target wins over magenta for an isomorphic end, and the same test
        // at the end restores the previous colour.
        if(getNode2().getUnreachable()){
            g.setColor(Color.RED);
        }
        else if(getNode1().getIsomorphic() || getNode2().getIsomorphic()){
            g.setColor(Color.MAGENTA);
        }
        // From an isomorphic node the edge leaves sideways at mid-height (y+15). It turns 50
        // pixels left of node1 when node2 is not to its left, else 40 pixels right of node1's
        // right edge, then runs vertically to node2's mid-height and into node2's nearer side.
        if(c_node1.getIsomorphic()){
            if(c_node2.getX() >= c_node1.getX()){
                   g.drawLine(c_node1.getX(), c_node1.getY() + 15,c_node1.getX() - 50, c_node1.getY() + 15);
                   g.drawLine(c_node1.getX() - 50, c_node1.getY() + 15,c_node1.getX() - 50, c_node2.getY() + 15);       
                   g.drawLine(c_node1.getX() - 50, c_node2.getY() + 15, c_node2.getX(), c_node2.getY() + 15); 
                   g.drawLine(c_node2.getX() ,c_node2.getY() + 15, c_node2.getX() - 10,c_node2.getY() + 9);
                   g.drawLine(c_node2.getX() ,c_node2.getY() + 15, c_node2.getX() - 10, c_node2.getY() + 21);
            }
            else{
                   g.drawLine(c_node1.getX() + 140, c_node1.getY() + 15,c_node1.getX() + 180, c_node1.getY() + 15);
                   g.drawLine(c_node1.getX() + 180, c_node1.getY() + 15,c_node1.getX() + 180, c_node2.getY() + 15);       
                   g.drawLine(c_node1.getX() + 180, c_node2.getY() + 15, c_node2.getX() + 140, c_node2.getY() + 15); 
                   g.drawLine(c_node2.getX() + 140,c_node2.getY() + 15, c_node2.getX() + 150,c_node2.getY() + 9);
                   g.drawLine(c_node2.getX() + 140,c_node2.getY() + 15, c_node2.getX() + 150, c_node2.getY() + 21);
            }
        }
        else if(c_node1.getX() == c_node2.getX()){
            // Same column: a straight vertical at x+100 from node1's bottom edge to node2's top
            // edge, with arrow barbs 6 pixels to each side and 10 pixels above it.
            g.drawLine(c_node1.getX()+100,c_node1.getY()+30,c_node2.getX()+100,c_node2.getY());
            g.drawLine(c_node2.getX()+100,c_node2.getY(),c_node2.getX()+94,c_node2.getY()-10);
            g.drawLine(c_node2.getX()+100,c_node2.getY(),c_node2.getX()+106,c_node2.getY()-10);
        }
        else if(c_node2.getX() < c_node1.getX()){
            // node2 further left: a vertical at node2's x+107 between its top edge and a rail 10
            // pixels below node1's box, then along that rail to node1's x+20, then up to node1's
            // bottom edge.
            g.drawLine(c_node2.getX() + 107, c_node2.getY() , c_node2.getX() + 107, c_node1.getY() + 40);
            g.drawLine(c_node2.getX() + 107, c_node1.getY() + 40,c_node1.getX() + 20,c_node1.getY() + 40);
            g.drawLine(c_node1.getX() + 20,c_node1.getY() + 40,c_node1.getX() + 20,c_node1.getY() + 30);
            g.drawLine(c_node2.getX()+107,c_node2.getY(),c_node2.getX()+101,c_node2.getY()-10);
            g.drawLine(c_node2.getX()+107,c_node2.getY(),c_node2.getX()+113,c_node2.getY()-10);
           
        }
        else{
            // node2 further right: the same routing with the rail 14 pixels below node1 and x+110
            // on both nodes. For example, node1 at (0,0) and node2 at (200,60) give (310,60) to
            // (310,44), then to (110,44), then to (110,30), with barbs at (304,50) and (316,50).
            g.drawLine(c_node2.getX()+110,c_node2.getY(),c_node2.getX()+110,c_node1.getY()+44);
            g.drawLine(c_node2.getX()+110,c_node1.getY()+44, c_node1.getX()+110,c_node1.getY()+44);
            g.drawLine(c_node1.getX()+110,c_node1.getY()+44,c_node1.getX()+110,c_node1.getY()+30);
            g.drawLine(c_node2.getX()+110,c_node2.getY(),c_node2.getX()+104,c_node2.getY()-10);
            g.drawLine(c_node2.getX()+110,c_node2.getY(),c_node2.getX()+116,c_node2.getY()-10);
          
        }
        
        if(getNode2().getUnreachable() || getNode1().getIsomorphic() || getNode2().getIsomorphic())
            g.setColor(oldColor);
  
    }
}
