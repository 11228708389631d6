package verf.mdverif.sg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Swing panel that holds a graph of nodes and weighted transitions, lays the nodes out as a tree,
 * paints them and answers path-weight queries between two nodes.
 */
public class MDVerifSG extends JPanel {

    /**
     * Maximal BFS level that is expanded
     */
    public static final int BFS_LIMIT = 8;
    /**
     * Separate bounds for the longest-path and shortest-path searches; both start equal to
     * BFS_LIMIT, which computeDistance uses directly.
     */
    private static Integer BFS_MAX_LIMIT = BFS_LIMIT;
    private static Integer BFS_MIN_LIMIT = BFS_LIMIT;

    //~--- fields -------------------------------------------------------------
    private JScrollPane jScrollPaneSep;
    /**
     * Outer panel wrapping the scroll pane; getPanel hands this out, since this panel itself
     * becomes the scroll pane's viewport view.
     */
    private JPanel jPanelSep;

    /**
     * Off-screen buffer, graph nodes and transitions
     */
    private Image c_bg;
    /**
     * Raw Vectors: c_nodes holds MDVerifSGNode and c_trans holds MDVerifSGTrans, and every read
     * casts to those types.
     */
    private Vector c_nodes = new Vector();
    private Vector c_trans = new Vector();
    private Graphics c_dbg;

    // Constructor
    public MDVerifSG() {

        // Builds the scroll pane and both layouts, so a new instance is usable straight away.
        initComponent();

    }

    //================================================================
    // Manipulation with class

    public JPanel getPanel() {

        return jPanelSep;

    }

    /**
     * Empties nodes and transitions but keeps the components and the last off-screen image.
     */
    public void reinit() {

        c_nodes.removeAllElements();
        c_trans.removeAllElements();

    }

    public void initComponent() {

        jScrollPaneSep = new JScrollPane();
        jPanelSep = new JPanel();
        // The 1200x1900 preferred size matches the layout gaps set below, so the scroll pane can
        // scroll over the whole drawing area.
        jScrollPaneSep.setPreferredSize(new Dimension(1200, 1900));
        this.setPreferredSize(new Dimension(1200, 1900));

        GroupLayout jPanelSepLayout = new GroupLayout(jPanelSep);

        jPanelSep.setLayout(jPanelSepLayout);
        jPanelSepLayout.setHorizontalGroup(
            jPanelSepLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPaneSep,
                GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE));
        jPanelSepLayout.setVerticalGroup(
            jPanelSepLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPaneSep,
                GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE));
        // This panel becomes the scrolled view, which is why callers add getPanel() to a container
        // and not this object.
        jScrollPaneSep.setViewportView(this);

        GroupLayout jPanelSepContentLayout = new GroupLayout(this);

        this.setLayout(jPanelSepContentLayout);
        jPanelSepContentLayout.setHorizontalGroup(
            jPanelSepContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1200, Short.MAX_VALUE));
        jPanelSepContentLayout.setVerticalGroup(
            jPanelSepContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1900, Short.MAX_VALUE));

    }

    //================================================================
    // Computes the longest path using BFS
    public int max_distance(MDVerifSGNode node1, MDVerifSGNode node2) {

        //================================================================
        // If the node has no transitions

        if (getAllSuccesors(node1).size() == 0) {
            // -2147483647 (Integer.MIN_VALUE + 1) is the "no distance" marker, the same value a
            // fresh MDVerifSGNodeBFS starts with, so callers must check for it before using the
            // result.
            return -2147483647;

        }

        //================================================================
        // Initialization
        Vector unexpanded = new Vector();
        Vector found = new Vector();
        MDVerifSGNodeBFS selected = null;
        boolean end = false;

        // The minimal level of BFS for the first node is 0
        unexpanded.add(new MDVerifSGNodeBFS(node1));

        //================================================================
        // BFS Algorithm
        //================================================================
        while ((unexpanded.size() > 0) && (end == false)) {

            // Take the next node from the end of the queue
            selected = (MDVerifSGNodeBFS) unexpanded.lastElement();
            // Items are taken from the end and successors are inserted at index 0, so the Vector
            // acts as a FIFO queue and levels are expanded in order.
            unexpanded.remove(unexpanded.size() - 1);

            // If the node is detected store it into the list
            // of detected nodes
            if (selected.getNode() == node2) {
                // node2 is recorded each time it is dequeued, so every path that reaches it within
                // the level bound counts toward the result.
                found.add(selected);

            }

            // Expand current node, skipping isomorphic transitions
            Vector sucs = getAllSuccesors(selected.getNode(), false, true);

            // Only the start item still has the marker distance; it becomes 0 before its
            // successors add their weights. A start with no usable successors keeps the marker.
            if ((selected.getDistance() == -2147483647) && (sucs.size() != 0)) {
                selected.setDistance(0);

            }

            // The limit of BFS has been exceeded -> end BFS procedure
            // and return the result
            if (selected.getLevel() >= BFS_MAX_LIMIT) {
                // The first item dequeued at the bound ends the whole search. Because the queue is
                // FIFO, every item left in it is at that level or the one above, and those are
                // checked below.
                end = true;

                break;

            }

            // Add the successors to the front of the queue
            for (int i = 0; i < sucs.size(); i++) {
                // Successors are not marked as visited, so a cycle adds the same node again on
                // each pass; only the level bound stops the search. The queue can grow
                // exponentially with the bound.
                unexpanded.add(0, new MDVerifSGNodeBFS(((MDVerifSGNodeBFS) sucs.get(i)).getNode(), selected.getLevel()
                        + 1, selected.getDistance() + ((MDVerifSGNodeBFS) sucs.get(i)).getTrans().getWeight()));

            }

        }

        //================================================================
        // No distance when unexpanded nodes set is empty and node2 was not found
        //================================================================
        if ((unexpanded.size() == 0) && (found.size() == 0)) {
            // An empty queue means the graph ran out of successors before the bound; the
            // distances of node2 found along the way still count.
            return -2147483647;

        }

        //================================================================
        // Find the maximal distance
        //================================================================
        Integer maxdist = -2147483647;

        // Process first unexpanded nodes
        for (int i = 0; i < unexpanded.size(); i++) {
            if (((MDVerifSGNodeBFS) unexpanded.get(i)).getNode() == node2) {
                if (((MDVerifSGNodeBFS) unexpanded.get(i)).getDistance() > maxdist) {
                    maxdist = ((MDVerifSGNodeBFS) unexpanded.get(i)).getDistance();

                }

            }

        }

        // Process nodes that have been detected by expansion
        for (int i = 0; i < found.size(); i++) {
            if (((MDVerifSGNodeBFS) found.get(i)).getDistance() > maxdist) {

                // Store the maximal one into maxdist variable
                maxdist = ((MDVerifSGNodeBFS) found.get(i)).getDistance();

            }

        }

        //================================================================
        // Return the maximal distance
        //================================================================
        return maxdist;

        //================================================================
    }

    //================================================================
    // Computes the shortest path using BFS
    public int min_distance(MDVerifSGNode node1, MDVerifSGNode node2) {

        //================================================================
        // If the node has no transitions

        if (getAllSuccesors(node1).size() == 0) {
            // Same "no distance" marker as in max_distance.
            return -2147483647;

        }

        //================================================================
        // Initialization
        Vector unexpanded = new Vector();
        Vector found = new Vector();
        MDVerifSGNodeBFS selected = null;
        boolean end = false;

        // The minimal level of BFS for the first node is 0
        unexpanded.add(new MDVerifSGNodeBFS(node1));

        //================================================================
        // BFS Algorithm
        //================================================================
        while ((unexpanded.size() > 0) && (end == false)) {

            // Take the next node from the end of the queue
            selected = (MDVerifSGNodeBFS) unexpanded.lastElement();
            unexpanded.remove(unexpanded.size() - 1);

            // If the node is detected store it into the list
            // of detected nodes
            if (selected.getNode() == node2) {
                found.add(selected);

            }

            // Expand current node, skipping isomorphic and tree edge transitions
            Vector sucs;

            // Passing false for both flags drops isomorphic transitions and tree edges, unlike
            // max_distance, which keeps tree edges.
            sucs = getAllSuccesors(selected.getNode(), false, false);

            if ((selected.getDistance() == -2147483647) && (sucs.size() != 0)) {
                selected.setDistance(0);

            }

            // The limit of BFS has been exceeded -> end BFS procedure
            // and return the result
            if (selected.getLevel() >= BFS_MIN_LIMIT) {
                end = true;

                break;

            }

            // Add the successors to the front of the queue
            for (int i = 0; i < sucs.size(); i++) {
                unexpanded.add(0, new MDVerifSGNodeBFS(((MDVerifSGNodeBFS) sucs.get(i)).getNode(), selected.getLevel()
                        + 1, selected.getDistance() + ((MDVerifSGNodeBFS) sucs.get(i)).getTrans().getWeight()));

            }

        }

        //================================================================
        // No distance when unexpanded nodes set is empty and node2 was not found
        //================================================================
        if ((unexpanded.size() == 0) && (found.size() == 0)) {
            // As in max_distance, an empty queue gives the marker only if node2 was not found.
            return -2147483647;

        }

        //================================================================
        // Find the minimal distance
        //================================================================
        Integer mindist = Integer.MAX_VALUE;

        // Process first unexpanded nodes
        for (int i = 0; i < unexpanded.size(); i++) {
            if (((MDVerifSGNodeBFS) unexpanded.get(i)).getNode() == node2) {
                if (((MDVerifSGNodeBFS) unexpanded.get(i)).getDistance() < mindist) {
                    mindist = ((MDVerifSGNodeBFS) unexpanded.get(i)).getDistance();

                }

            }

        }

        // Process nodes that have been detected by expansion
        for (int i = 0; i < found.size(); i++) {
            if (((MDVerifSGNodeBFS) found.get(i)).getDistance() < mindist) {

                // Store the minimal one into mindist variable
                mindist = ((MDVerifSGNodeBFS) found.get(i)).getDistance();

            }

        }

        //================================================================
        // Return the minimal distance, or the marker when node2 was not reached
        //================================================================
        if (mindist == Integer.MAX_VALUE) {
            return -2147483647;

        }

        return mindist;

        //================================================================
    }

    @Override
    public void update(Graphics g) {

        // Calls paint directly instead of clearing the panel first, so a repaint does not flash.
        paint(g);

    }

    // Paints the graph through an off-screen buffer
    @Override
    public void paint(Graphics g) {

        // Coordinates are recomputed before every paint, which overwrites any positions set from
        // outside this class.
        rearangeNodes();
        // A new off-screen image is created on each paint; createImage gives null while the
        // component is not displayable.
        c_bg = createImage(getSize().width, getSize().height);
        c_dbg = c_bg.getGraphics();

        int i;

        // Nodes are drawn before transitions, so transition lines are painted over the node
        // circles.
        for (i = 0; i < c_nodes.size(); i++) {
            ((MDVerifSGNode) c_nodes.get(i)).execute(c_dbg);

        }

        for (i = 0; i < c_trans.size(); i++) {
            ((MDVerifSGTrans) c_trans.get(i)).execute(c_dbg);

        }

        c_dbg.dispose();
        g.drawImage(c_bg, 0, 0, this);

    }

    //================================================================
    // Initialization of simplified graph
    public void addNode(MDVerifSGNode node) {

        // Add a new node
        c_nodes.add(node);

    }

    public void addTrans(MDVerifSGTrans trans) {

        // Add a transition
        c_trans.add(trans);

    }

    public boolean containsNode(MDVerifSGNode node) {

        // Check whether the node is already in the Simplified Graph
        for (int i = 0; i < c_nodes.size(); i++) {
            // Compares by reference: an equal but separate node object does not count.
            if (c_nodes.get(i) == node) {
                return true;

            }

        }

        return false;

    }

    /**
     * Follows tree edges only, and returns the target nodes themselves; this is what the layout
     * walks.
     */
    public Vector getSuccesors(MDVerifSGNode root) {

        //================================================================
        // Initialization
        Vector suc = new Vector();

        // Find all successors of the node 'root'
        for (int i = 0; i < c_trans.size(); i++) {

            // Follow only tree edges
            if ((((MDVerifSGTrans) c_trans.get(i)).getTreeEdge() == true)
                    && (((MDVerifSGTrans) c_trans.get(i)).getNode1() == root)) {
                suc.add(((MDVerifSGTrans) c_trans.get(i)).getNode2());

            }

        }

        //================================================================
        // Result of the search
        return suc;

    }

    //================================================================
    public Vector getAllSuccesors(MDVerifSGNode root) {

        //================================================================
        // Initialization
        Vector suc = new Vector();

        // Find all successors of the node 'root'
        for (int i = 0; i < c_trans.size(); i++) {

            // Consider every transition leaving the node
            if ((((MDVerifSGTrans) c_trans.get(i)).getNode1() == root)) {
                // Wraps each target together with the transition that reaches it, so callers can
                // read the transition weight via getTrans.
                suc.add(new MDVerifSGNodeBFS(((MDVerifSGTrans) c_trans.get(i)).getNode2(),
                        ((MDVerifSGTrans) c_trans.get(i))));

            }

        }

        //================================================================
        // Result of the search
        return suc;

    }

    //================================================================
    // Get all successors of the given SG node
    // Using flags isomorphic and tree the isomorphic transitions
    // and tree edges can be considered or they can be omitted
    public Vector getAllSuccesors(MDVerifSGNode root, boolean isomorphic, boolean tree) {

        //================================================================
        // Initialization
        Vector suc = new Vector();

        // Find all successors of the node 'root'
        for (int i = 0; i < c_trans.size(); i++) {

            // Filter isomorphic and tree edge transitions by the flags
            if ((((MDVerifSGTrans) c_trans.get(i)).getNode1() == root)
                && (isomorphic == true
                    || ((MDVerifSGTrans) c_trans.get(i)).getIsomorphic() == false)
                    && (tree == true
                    || ((MDVerifSGTrans) c_trans.get(i)).getTreeEdge() == false)) {
                // When a flag is false, transitions carrying that property are left out; when it
                // is true, they are kept.
                suc.add(new MDVerifSGNodeBFS(((MDVerifSGTrans) c_trans.get(i)).getNode2(),
                        ((MDVerifSGTrans) c_trans.get(i))));

            }

        }

        //================================================================
        // Result of the search
        return suc;

    }

    //================================================================
    // Rearranges nodes into a tree layout starting from the first node
    private void rearangeNodes() {

        //============================================================
        // Initialization
        int initX = 580;
        int initY = 30;

        //============================================================
        if (c_nodes.size() > 0) {

            // The first node added is treated as the root and placed at (580, 30).
            MDVerifSGNode root = (MDVerifSGNode) c_nodes.get(0);
            root.setX(initX);
            root.setY(initY);
            // Recursion follows tree edges with no visited check, so a cycle of tree edges would
            // recurse until the stack overflows.
            rearangeNodesRec(root);

        }

        //============================================================
    }

    //================================================================
    private void rearangeNodesRec(MDVerifSGNode parent) {

        //================================================================
        // Initialization
        int x = parent.getX();
        Vector sucs = getSuccesors(parent);

        if (sucs.size() == 0) {

            // The node has not got any other nodes
            return;

        }

        //================================================================
        // Split nodes into two groups - connectible
        // and unconnectible
        Vector reachable = new Vector();
        Vector unreachable = new Vector();

        for (int i = 0; i < sucs.size(); i++) {
            if (((MDVerifSGNode) sucs.get(i)).getUnreachable()) {
                unreachable.add(sucs.get(i));

            } else {
                reachable.add(sucs.get(i));

            }

        }

        //================================================================
        // Process connectible nodes
        //================================================================
        // Three nodes
        if (reachable.size() == 3) {
            ((MDVerifSGNode) reachable.get(0)).setY(parent.getY() + 70);
            ((MDVerifSGNode) reachable.get(0)).setX(parent.getX() - 105);
            ((MDVerifSGNode) reachable.get(1)).setY(parent.getY() + 70);
            ((MDVerifSGNode) reachable.get(1)).setX(parent.getX());
            ((MDVerifSGNode) reachable.get(2)).setY(parent.getY() + 70);
            ((MDVerifSGNode) reachable.get(2)).setX(parent.getX() + 105);
            rearangeNodesRec((MDVerifSGNode) reachable.get(0));
            rearangeNodesRec((MDVerifSGNode) reachable.get(1));
            rearangeNodesRec((MDVerifSGNode) reachable.get(2));

        } else if (reachable.size() == 2) {

            // Two nodes
            ((MDVerifSGNode) reachable.get(0)).setY(parent.getY() + 70);
            ((MDVerifSGNode) reachable.get(0)).setX(parent.getX() - 105);
            ((MDVerifSGNode) reachable.get(1)).setY(parent.getY() + 70);
            ((MDVerifSGNode) reachable.get(1)).setX(parent.getX() + 105);
            rearangeNodesRec((MDVerifSGNode) reachable.get(0));
            rearangeNodesRec((MDVerifSGNode) reachable.get(1));

        } else if (reachable.size() == 1) {

            // One node
            ((MDVerifSGNode) reachable.get(0)).setY(parent.getY() + 70);
            ((MDVerifSGNode) reachable.get(0)).setX(parent.getX());
            rearangeNodesRec((MDVerifSGNode) reachable.get(0));

        } else if (reachable.size() > 3) {

            // Four or more nodes, 105 px apart and centred under the parent
            for (int i = 0; i < reachable.size(); i++) {
                ((MDVerifSGNode) reachable.get(i)).setY(parent.getY() + 70);
                ((MDVerifSGNode) reachable.get(i)).setX(parent.getX() + 105 * (2 * i - reachable.size() + 1) / 2);
                rearangeNodesRec((MDVerifSGNode) reachable.get(i));

            }

        }

        //================================================================
        // Process unconnectible nodes to the side places
        //================================================================
        boolean left = true;
        int x1 = parent.getX();

        // Unreachable children alternate between the left and right of the parent. After each
        // right placement, x1 moves 105 px left and the right side mirrors it, so each pair lies
        // further out. For x=580 the sequence is 470, 690, 365, 795.
        for (int i = 0; i < unreachable.size(); i++) {
            if (left) {
                ((MDVerifSGNode) unreachable.get(i)).setY(parent.getY() + 70);
                ((MDVerifSGNode) unreachable.get(i)).setX(x1 - 110);

            } else {
                ((MDVerifSGNode) unreachable.get(i)).setY(parent.getY() + 70);
                ((MDVerifSGNode) unreachable.get(i)).setX(x + (x - x1) + 110);

            }

            if (left != true) {
                x1 -= 105;

            }

            left = !left;

        }

        //================================================================
    }

    //================================================================
    // Print transitions of the Simplified graph
    public void printInfo() {

        for (int i = 0; i < c_trans.size(); i++) {
            System.out.println("e*"
                    + ((MDVerifSGTrans) c_trans.get(i)).getNode1().getEvtNum()
                    + " -> e*"
                    + ((MDVerifSGTrans) c_trans.get(i)).getNode2().getEvtNum()
                    + ":"
                    + ((MDVerifSGTrans) c_trans.get(i)).getWeight());

        }

    }

    //================================================================
    // Computes the longest path using BFS
    public Integer computeDistance(MDVerifSGNode node1, MDVerifSGNode node2) {

        //================================================================
        // If the node has no transitions
        if (getAllSuccesors(node1).size() == 0) {
            // Like max_distance, but it follows every transition, including isomorphic ones and
            // tree edges, and uses the fixed BFS_LIMIT.
            return -2147483647;

        }

        //================================================================
        // Initialization
        Vector unexpanded = new Vector();
        Vector found = new Vector();
        MDVerifSGNodeBFS selected = null;
        boolean end = false;

        // The minimal level of BFS for the first node is 0
        unexpanded.add(new MDVerifSGNodeBFS(node1));

        //================================================================
        // BFS Algorithm
        //================================================================
        while ((unexpanded.size() > 0) && (end == false)) {

            // Take the next node from the end of the queue
            selected = (MDVerifSGNodeBFS) unexpanded.lastElement();
            unexpanded.remove(unexpanded.size() - 1);

            // If the node is detected store it into the list
            // of detected nodes
            if (selected.getNode() == node2) {
                found.add(selected);

            }

            // Expand current node over all its transitions
            Vector sucs = getAllSuccesors(selected.getNode());

            if ((selected.getDistance() == -2147483647) && (sucs.size() != 0)) {
                selected.setDistance(0);

            }

            // The limit of BFS has been exceeded -> end BFS procedure
            // and return the result
            if (selected.getLevel() >= BFS_LIMIT) {
                end = true;

                break;

            }

            // Add the successors to the front of the queue
            for (int i = 0; i < sucs.size(); i++) {
                unexpanded.add(0, new MDVerifSGNodeBFS(((MDVerifSGNodeBFS) sucs.get(i)).getNode(), selected.getLevel()
                        + 1, selected.getDistance() + ((MDVerifSGNodeBFS) sucs.get(i)).getTrans().getWeight()));

            }

        }

        //================================================================
        // No distance when unexpanded nodes set is empty and node2 was not found
        //================================================================
        if ((unexpanded.size() == 0) && (found.size() == 0)) {
            return -2147483647;

        }

        //================================================================
        // Find the maximal distance
        //================================================================
        Integer maxdist = -2147483647;

        // Process first unexpanded nodes
        for (int i = 0; i < unexpanded.size(); i++) {
            if (((MDVerifSGNodeBFS) unexpanded.get(i)).getNode() == node2) {

                if (((MDVerifSGNodeBFS) unexpanded.get(i)).getDistance() > maxdist) {
                    maxdist = ((MDVerifSGNodeBFS) unexpanded.get(i)).getDistance();

                }

            }

        }

        // Process nodes that have been detected by expansion
        for (int i = 0; i < found.size(); i++) {
            if (((MDVerifSGNodeBFS) found.get(i)).getDistance() > maxdist) {
                maxdist = ((MDVerifSGNodeBFS) found.get(i)).getDistance();

            }

        }

        //================================================================
        // Return the maximal distance
        //================================================================
        return maxdist;

        //================================================================
    }

    //================================================================
    // Remove the specific element and all transitions that point
    // to this element
    public void removeNode(MDVerifSGNode node) {
        c_nodes.remove(node);
        // Also drops every transition that starts or ends at the node, so no transition is left
        // pointing at a removed node.
        removeTrans(node);

    }

    //================================================================
    // Remove all transitions associated with the given SG node
    private void removeTrans(MDVerifSGNode node) {

        //================================================================
        // Clear all old transitions
        for (int i = 0; i < c_trans.size(); i++) {
            if ((((MDVerifSGTrans) c_trans.get(i)).getNode1() == node)
                    || (((MDVerifSGTrans) c_trans.get(i)).getNode2() == node)) {
                // Stepping the index back after a removal makes sure the element that shifted into
                // slot i is checked too.
                c_trans.remove(i);
                i--;

            }

        }

        //================================================================
    }

    //~--- get methods --------------------------------------------------------
    public int getTotalTransCount() {

        return c_trans.size();

    }

    //================================================================
    // Get the total number of isomorphic transitions
    public int getTotalIsomorphicTransCount() {

        //================================================================
        // Initialization
        int count = 0;

        for (int i = 0; i < c_trans.size(); i++) {
            // This and the two counters below test the flags of the referenced coverability nodes,
            // not the transition's own flags, and they throw if a node has no reference set.
            if ((((MDVerifSGTrans) c_trans.get(i)).getNode1().getCGReference().getIsomorphic()) || (((MDVerifSGTrans) c_trans.get(i)).getNode2().getCGReference().getIsomorphic())) {
                count++;

            }

        }

        //================================================================
        return count;

    }

    //================================================================
    // Get the total number of tree arcs
    public int getTotalTreeTransCount() {

        //================================================================
        // Initialization
        int count = 0;

        for (int i = 0; i < c_trans.size(); i++) {
            if ((!(((MDVerifSGTrans) c_trans.get(i)).getNode1().getCGReference().getUnreachable()))
                    && (!(((MDVerifSGTrans) c_trans.get(i)).getNode2().getCGReference().getUnreachable()))
                    && (!(((MDVerifSGTrans) c_trans.get(i)).getNode1().getCGReference().getIsomorphic()))
                    && (!(((MDVerifSGTrans) c_trans.get(i)).getNode2().getCGReference().getIsomorphic()))) {
                count++;

            }

        }

        //================================================================
        return count;

    }

    //================================================================
    // Get the total number of unreachable arcs
    public int getTotalUnreachableTransCount() {

        //================================================================
        // Initialization
        int count = 0;

        for (int i = 0; i < c_trans.size(); i++) {
            if ((((MDVerifSGTrans) c_trans.get(i)).getNode1().getCGReference().getUnreachable()) || (((MDVerifSGTrans) c_trans.get(i)).getNode2().getCGReference().getUnreachable())) {
                count++;

            }

        }

        //================================================================
        return count;

    }

    public Vector getAllTrans() {

        // Returns the live list, so changes made by the caller change this graph.
        return c_trans;

    }
}
