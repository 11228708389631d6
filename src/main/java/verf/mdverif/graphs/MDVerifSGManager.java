/*
 * Keeps a list of SG graphs shown as tabs and routes node, transition and distance calls to the
 * graph that holds the given nodes. Only the tab constructor adds a graph, "SG #1". The totals,
 * putInitialNode and reinit all use the graph at index 0.
 */
package verf.mdverif.graphs;

import java.util.Vector;

import javax.swing.JTabbedPane;

import verf.mdverif.sg.MDVerifSG;
import verf.mdverif.sg.MDVerifSGNode;
import verf.mdverif.sg.MDVerifSGTrans;

public class MDVerifSGManager{
  private JTabbedPane c_tpane;
  private Vector c_sg;
  private MDVerifSGNode basecgnode;
  
  /**
   * Leaves the graph list null, so with this constructor every other method throws
   * NullPointerException.
   */
  public MDVerifSGManager(){
  }
  
  public MDVerifSGManager(JTabbedPane tpane){
    c_tpane = tpane;
    c_sg = new Vector();
    MDVerifSG sg = new MDVerifSG();
    c_sg.add(sg);
    tpane.add("SG #1",sg.getPanel());
    
  }
  
  /**
   * sgnode must already be in some graph, as it is after putInitialNode. Otherwise the lookup
   * returns null and sg.addNode throws NullPointerException.
   */
  public void addNode(MDVerifSGNode newsgnode, MDVerifSGNode sgnode){
    /* looks for the right SG to put the node in */
    MDVerifSG sg = getSGbyBaseNode(sgnode);
    sg.addNode(newsgnode);
  }
  
  public void addTrans(MDVerifSGTrans trans, MDVerifSGNode basesgnode){
    /* look for the right SG to put the new transition in */
    MDVerifSG sg = getSGbyBaseNode(basesgnode);
    sg.addTrans(trans);
  }
  
  public Integer computeDistance(MDVerifSGNode node1, MDVerifSGNode node2){
    // Both nodes must lie in one graph, and the first graph that contains both answers; with none,
    // the call throws NullPointerException.
    MDVerifSG sg = getSGbyBaseNodes(node1,node2);
    return sg.computeDistance(node1,node2);
  }
  
  public Vector getAllTrans(){
    return ((MDVerifSG)c_sg.get(0)).getAllTrans();
  }
  
  public int getTotalIsomorphicTransCount(){
    return ((MDVerifSG)c_sg.get(0)).getTotalIsomorphicTransCount();
  }
  
  public int getTotalTransCount(){
    return ((MDVerifSG)c_sg.get(0)).getTotalTransCount();
  }
  
  public int getTotalTreeTransCount(){
    return ((MDVerifSG)c_sg.get(0)).getTotalTreeTransCount();
  }
  
  public int getTotalUnreachableTransCount(){
    return ((MDVerifSG)c_sg.get(0)).getTotalUnreachableTransCount();
  }
  
  public int max_distance(MDVerifSGNode node1, MDVerifSGNode node2){
    MDVerifSG sg = getSGbyBaseNodes(node1,node2);
    return sg.max_distance(node1,node2);
  }
  
  public int min_distance(MDVerifSGNode node1, MDVerifSGNode node2){
    MDVerifSG sg = getSGbyBaseNodes(node1,node2);
    return sg.min_distance(node1,node2);
  }
  
  public void putInitialNode(MDVerifSGNode srnode){
    ((MDVerifSG)c_sg.get(0)).addNode(srnode);
  }
  
  public void reinit(){
    ((MDVerifSG)c_sg.get(0)).reinit();
  }
  
  /**
   * Removes the node from every graph, not only from one found by lookup.
   */
  public void removeNode(MDVerifSGNode node){
    for(int i = 0;i < c_sg.size();i++){
        ((MDVerifSG)c_sg.get(i)).removeNode(node);
    }
  }
  
  /**
   * Returns the first graph containing the node, or null when none does.
   */
  private MDVerifSG getSGbyBaseNode(MDVerifSGNode basesgnode){
    for(int i = 0;i < c_sg.size();i++){
      if(((MDVerifSG)c_sg.get(i)).containsNode(basesgnode) == true){
        return (MDVerifSG)c_sg.get(i);
      }
    }
    return null;
  }
  
  public void printInfo(){
    for(int i = 0;i < c_sg.size();i++){
      ((MDVerifSG)c_sg.get(i)).printInfo();
    }
  }
  
  private MDVerifSG getSGbyBaseNodes(MDVerifSGNode node1, MDVerifSGNode node2){
    for(int i = 0;i < c_sg.size();i++){
      if(((MDVerifSG)c_sg.get(i)).containsNode(node1) && ((MDVerifSG)c_sg.get(i)).containsNode(node2)){
        return (MDVerifSG)c_sg.get(i); 
      }
    }
    return null;
  }
}
