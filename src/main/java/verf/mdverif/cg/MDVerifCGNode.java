/*
 * Models one node of the conditional execution graph: a global mode, an event set, an event number
 * and the transition that led to it, plus layout coordinates and status flags. Graph code sets the
 * flags and the position through the accessors. execute then draws the node as a 140 by 30 box,
 * with the mode label inside and the event number, event set and incoming transition above it.
 */
package verf.mdverif.cg;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import verf.mdverif.graphs.MDVerifDrawable;
import verf.mdverif.model.entities.MDVerifTrans;
import verf.mdverif.sg.MDVerifSGNode;

public class MDVerifCGNode implements MDVerifDrawable{
  /* Conditional Execution Graph Node. Its components are: */
  /* A global mode (which has a list of local modes) */
  /* A set of events */
  /* A previous transition (characterized by {src mode,dest mode}) */

   private MDVerifCGGlobalMode c_gmode;
   private MDVerifCGEventSet c_evtset;
   private MDVerifTrans c_trans;
   /**
    * Event number, drawn as "e*" followed by the value.
    */
   private int c_evtnum;
   /**
    * This flag and c_temp are only stored and returned here, and drawing ignores them.
    */
   private boolean c_unexpanded;
   private boolean c_temp;
   /**
    * When drawing, unreachable (red) takes precedence over isomorphic (magenta); no constructor
    * assigns it, so it starts false.
    */
   private boolean c_unreachable;
   private MDVerifSGNode c_sgnode;
   /**
    * Top-left corner of the drawn box, in pixels.
    */
   private int c_x;
   private int c_y;
   private boolean c_isomorph;
   /**
    * When false, execute draws nothing, and MDVerifCGTrans also skips edges into this node.
    */
   private boolean c_paint;
     
   /**
    * Leaves every field at its Java default, so the global mode and the event set are null.
    */
   MDVerifCGNode(){
   }
     
   public MDVerifCGNode(MDVerifCGGlobalMode gmode, MDVerifCGEventSet evtset, int evtnum, MDVerifTrans trans){
        c_gmode = gmode;
        c_evtset = evtset;
        c_trans = trans;
        c_evtnum = evtnum;
        c_x = 0;
        c_y = 0;
        c_unexpanded = false;
        c_temp = true;
        c_sgnode = null;
        c_isomorph = false; 
        c_paint = true;
   }
   
   public MDVerifCGNode(MDVerifCGGlobalMode gmode, MDVerifCGEventSet evtset, int evtnum){
        c_gmode = gmode;
        c_evtset = evtset;
        c_trans = null;
        c_evtnum = evtnum;
        c_x = 0;
        c_y = 0;
        c_unexpanded = false;
        c_temp = true;
        c_sgnode = null;
        c_isomorph = false;  
        c_paint = true;
   }
   
   public MDVerifCGNode(MDVerifCGGlobalMode gmode, MDVerifCGEventSet evtset, boolean unexpanded, boolean temp){
        /* Node without a previous transition, event number 0, located at (0,0). */
        c_gmode = gmode;
        c_evtset = evtset;
        c_trans = null;
        c_evtnum = 0;
        c_x = 0;
        c_y = 0;
        c_unexpanded = unexpanded;
        c_temp = temp;
        c_sgnode = null;
        c_isomorph = false;
        c_paint = true;
   }
  
  /**
   * g must be a Graphics2D for the antialiasing hint. The font and hint stay set on g afterwards,
   * while the colour is restored only when it was changed.
   */
  public void execute(Graphics g){
      if(c_paint == false) return;
        
      Color oldColor = g.getColor();
      if(c_unreachable){
          g.setColor(Color.RED);
      }  
      else if(c_isomorph){
          g.setColor(Color.MAGENTA);
      }
      Font font = new Font("Arial",Font.PLAIN, 8);
      g.setFont(font);
        
        
      Graphics2D g2d = (Graphics2D)g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	               RenderingHints.VALUE_ANTIALIAS_ON);
        
      // The mode label sits inside the box, 5 pixels in and 12 down from the corner.
      g.drawString(c_gmode.getString(),c_x+5,c_y+12);
      g.drawRect(c_x,c_y,140,30);
      // The event number and the event set go 2 pixels above the top edge, at x+76 and x+115.
      g.drawString("e*" + c_evtnum, c_x + 76, c_y - 2);
      
      if(c_trans != null){
            // Only nodes that have a previous transition get the {source -> destination} label, 10
            // pixels above the box.
            g.drawString("{" + c_trans.getMode1().getName() + " -> " + c_trans.getMode2().getName() + "}",c_x,c_y - 10);

      }
      g.drawString(c_evtset.getString(), c_x + 115, c_y - 2);
        
      if(c_unreachable == true || c_isomorph == true)
          g.setColor(oldColor);
      
  }
  
   public int getEvtNum(){
     return c_evtnum;
   }
   
   public MDVerifCGGlobalMode getGlobalMode(){
     return c_gmode;
   }
   
   public MDVerifCGEventSet getEVSet(){
     return c_evtset;
   }
   
   public void setIsomorphic(boolean isomorp){
       c_isomorph = isomorp;
   }
   
   public void setUnexpanded(boolean unexpanded){
     c_unexpanded = unexpanded;
   }
   
   public boolean getUnexpanded(){
     return c_unexpanded;
   }
   
   public void setTemp(boolean temp){
       c_temp = temp;
   }
   
   public boolean getTemp(){
       return c_temp;
   }
   
   public void setUnreachable(boolean unreachable){
     c_unreachable = unreachable;
   }
   
   public boolean getUnreachable(){
     return c_unreachable;
   }
   
   public void setY(int y){
     c_y = y;
   }
   
   public void setX(int x){
     c_x = x;
   }
   
   public int getX(){
       return c_x;
   }
   
   public int getY(){
     return c_y;
   }
   
   public void setEventNum(int evtnum){
       c_evtnum = evtnum;
   }
   
   public void setSGNode(MDVerifSGNode node){
       c_sgnode = node;
   }
   
   public MDVerifSGNode getSGNode(){
       return c_sgnode;
   }
   
   public void setTransition(MDVerifTrans transition){
       c_trans = transition;
   }
   
   public MDVerifTrans getTransition(){
       return c_trans;
   }
   
   public boolean getIsomorphic(){
         return c_isomorph;
   }
   
   public void setPaint(boolean paint){
       c_paint = paint;
   }
   
   public boolean getPaint(){
       return c_paint;
   }
}
