package verf.mdverif.cg;

import java.awt.Graphics;
import java.awt.Image;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mdverif.graphs.MDVerifSGManager;
import verf.mdverif.model.entities.MDVerifMode;
import verf.mdverif.model.entities.MDVerifTrans;
import verf.mdverif.sg.MDVerifSGTrans;
import verf.mdverif.verifier.MDVerifFormula;

/** CG graph implementation, drawn as a panel.
 */
public class MDVerifCG extends JPanel
{
    /** Reinitialize the graph. */
    public void reinit()
    {
        c_nodes.removeAllElements();
        c_trans.removeAllElements();
    }


    /** Generate RTL representation of the schedule where formula must be satisfied.
     * @param outfile Output file.
     * @param formulas Vector of formulas.
     * @param sgmanager Reference to scheduling graph manager.
     */
    public void generateRTL(File outfile, Vector formulas, MDVerifSGManager sgmanager)
    {
        BufferedWriter                          out = null;     /** buffered writer. */
        int                                     minenum = Integer.MAX_VALUE;
        int                                     maxenum = 0;


        for(int i = 0; i < formulas.size(); i++)
        {
            MDVerifFormula formula = (MDVerifFormula)formulas.get(i);
            Vector epts1 = findEndpoint(formula.getMode1(), formula.getModeType1());
            Vector epts2 = findEndpoint(formula.getMode2(), formula.getModeType2());
            if(epts1.size() == 0 || epts2.size() == 0)
            {
                JOptionPane.showMessageDialog(null, "No coresponding endpoints found for given formulas!", "Modechat Formula Verifier Error", JOptionPane.ERROR_MESSAGE);
                // The output file is opened only after this check, so it is left as it was.
                return;
            }
            // The range starts at the smallest event number among first endpoints and ends at the
            // largest among second endpoints, using only the first endpoint found for each
            // formula. If every formula fails the check below, minenum stays at Integer.MAX_VALUE.
            if(((MDVerifCGNode)epts1.get(0)).getSGNode().getEvtNum() < minenum) minenum = ((MDVerifCGNode)epts1.get(0)).getSGNode().getEvtNum();
            if(((MDVerifCGNode)epts2.get(0)).getSGNode().getEvtNum() > maxenum) maxenum = ((MDVerifCGNode)epts2.get(0)).getSGNode().getEvtNum();
        }

        try
        {
            // If opening the file fails, the error is logged and shown, and nothing is written.
            out = new BufferedWriter(new FileWriter(outfile));
        }
        catch(IOException ex)
        {
            Logger.getLogger(MDVerifCG.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "The file could not be written: " + ex.getMessage(), "Modechat Formula Verifier Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        /* Lower the min enumerator so that edges with one node in the */
        /* range also get their other node into the range.            */
        Vector trans = sgmanager.getAllTrans();

        int newminenum = minenum;

        for(int i = 0; i < trans.size(); i++)
        {
            int evtnum1 = ((MDVerifSGTrans)trans.get(i)).getNode1().getEvtNum();
            int evtnum2 = ((MDVerifSGTrans)trans.get(i)).getNode2().getEvtNum();

            // The lower bound only ever moves down, and the comparison is always against the
            // original minenum, so a single pass pulls in the neighbours of in-range nodes but not
            // their neighbours in turn. Example: with the range 4..9 and an edge 2->5, newminenum
            // becomes 2.
            if(minenum <= evtnum1 && evtnum1 <= maxenum && evtnum2 < newminenum) newminenum = evtnum2;
            if(minenum <= evtnum2 && evtnum2 <= maxenum && evtnum1 < newminenum) newminenum = evtnum1;
        }


        try
        {
            // Each kept edge becomes "@(%E<n1>, i)+w =< @(%E<n2>, i) and\n", so an edge 3->5 with
            // weight -2 gives "@(%E3, i)-2 =< @(%E5, i) and". The sign is spelled out only for
            // weights of zero or more, because a negative weight already prints its own minus
            // sign.
            String out1 = "V i(\n";

            for(int i = 0; i < trans.size(); i++)
            {
                // Edges touching an unreachable or isomorphic node are left out of the constraint
                // block.
                if( !((MDVerifSGTrans)trans.get(i)).getNode1().getCGReference().getUnreachable() &&
                    !((MDVerifSGTrans)trans.get(i)).getNode2().getCGReference().getUnreachable() &&
                    !((MDVerifSGTrans)trans.get(i)).getNode1().getCGReference().getIsomorphic() &&
                    !((MDVerifSGTrans)trans.get(i)).getNode2().getCGReference().getIsomorphic() )
                {
                    int evtnum1 = ((MDVerifSGTrans)trans.get(i)).getNode1().getEvtNum();
                    int evtnum2 = ((MDVerifSGTrans)trans.get(i)).getNode2().getEvtNum();

                    // An edge is written only if both of its event numbers fall in the widened
                    // range [newminenum, maxenum].
                    if(newminenum <= evtnum1 && evtnum1 <= maxenum && newminenum <= evtnum2 && evtnum2 <= maxenum)
                         out1 += "@(%E" + evtnum1 + ", i)" +((((MDVerifSGTrans)trans.get(i)).getWeight() < 0) ? "" : "+") + ((MDVerifSGTrans)trans.get(i)).getWeight() + " =<" + " @(%E" + evtnum2 + ", i) and\n";
                }
            }
            // Dropping the last five characters removes the trailing " and\n" of the final
            // constraint. If no edge passed the filter, out1 is only four characters long and
            // substring throws StringIndexOutOfBoundsException, which this block does not catch.
            out.write(out1.substring(0, out1.length()-5));
            out.write("\n)");

            out.write("\n\nV i(");

            String fstr = "";

            for(int i = 0; i < formulas.size(); i++)
            {
                MDVerifFormula formula = (MDVerifFormula)formulas.get(i);
                Vector epts1 = findEndpoint(formula.getMode1(), formula.getModeType1());
                Vector epts2 = findEndpoint(formula.getMode2(), formula.getModeType2());

                // Element 0 is read without a size check. This relies on the first loop having
                // already returned when any formula had no endpoints.
                int evtnum1 = ((MDVerifCGNode)epts1.get(0)).getSGNode().getEvtNum();
                int evtnum2 = ((MDVerifCGNode)epts2.get(0)).getSGNode().getEvtNum();

                fstr += "@(%E" + evtnum1 + ", i)" +((formula.getConstant()<0) ? "" : "+") + formula.getConstant() + " =<" + " @(%E" + evtnum2 + ", i) and ";
            }

            // The five dropped characters are the trailing " and " of the last formula. An empty
            // formula vector leaves fstr empty, so substring throws here as well.
            out.write(fstr.substring(0, fstr.length()-5) + ")");
        }
        catch(IOException ex)
        {
            Logger.getLogger(MDVerifCG.class.getName()).log(Level.SEVERE, null, ex);
        }
        finally
        {
            // Close runs after any error too, so the file is never left open.
            try
            {
                out.close();
            }
            catch(IOException ex)
            {
                Logger.getLogger(MDVerifCG.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }


    /** Return reference point of transaction custom intepretation. It is the
     * last node on sequential path to cgnode that contains mode being transfered
     * and that predesesor does not contain mode being transfered.
     * @param trans Transaction for which reference point is detected.
     * @param cgnode Reference node for search of the reference point.
     * @return Reference node.
     */
    public MDVerifCGNode getReferencePoint(MDVerifTrans trans, MDVerifCGNode cgnode)
    {
        MDVerifMode srcmode = trans.getMode1();
        MDVerifCGGlobalMode gmode = cgnode.getGlobalMode();
        MDVerifCGNode refnode = cgnode;

        // Walks predecessors backwards while they still contain the source mode of the
        // transaction. The loop stops at the first node whose predecessor lacks it, or at the
        // root. If cgnode itself lacks the mode, cgnode is returned unchanged.
        while(gmode.containsMode(srcmode))
        {
            // getPredecesor scans every transition, so each step of this walk costs
            // O(transitions).
            if(getPredecesor(refnode) == null) return refnode;
            if(!getPredecesor(refnode).getGlobalMode().containsMode(srcmode)) return refnode;
            refnode = getPredecesor(refnode);
            gmode = refnode.getGlobalMode();
        }

        return refnode;
    }


    /** Return temporary nodes from graph.
     * @return Vector of temporary nodes.
     */
    public Vector getTempNodes()
    {
        Vector temp = new Vector();

        for(int i = 0; i < c_nodes.size(); i++)
        {
            if( ((MDVerifCGNode)c_nodes.get(i)).getTemp() )
            {
                temp.add( c_nodes.get(i) );
            }
        }
        return temp;
    }


    /** Return total number of isomorphic nodes.
     * @return Total nubmer of isomorphic nodes.
     */
    public int getTotalIsomorphicNodes()
    {
        int count = 0;

        for(int i = 0; i < c_nodes.size(); i++)
        {
            if(((MDVerifCGNode)c_nodes.get(i)).getIsomorphic()) count++;
        }
        return count;
    }

    public int getTotalNodes()
    {
        return c_nodes.size();
    }

    public int getTotalTransCount()
    {
        return c_trans.size();
    }


    /** Return total number of tree nodes (nodes that form the tree).
     * @return Total number of tree nodes.
     */
    public int getTotalTreeNodes()
    {
        int count = 0;

        for(int i = 0; i < c_nodes.size(); i++)
        {
            if( ! ((MDVerifCGNode)c_nodes.get(i)).getUnreachable() && !((MDVerifCGNode)c_nodes.get(i)).getIsomorphic() ) count++;
        }
        return count;
    }


    /** Return total number of unreachable nodes.
     * @return Total number of unreachable nodes.
     */
    public int getTotalUnreachableNodes()
    {
        int count = 0;

        for(int i = 0; i < c_nodes.size(); i++)
        {
            if(((MDVerifCGNode)c_nodes.get(i)).getUnreachable()) count++;
        }
        return count;
    }

    public MDVerifCGNode getUnexpandedNode()
    {
        for(int i = 0; i < c_nodes.size(); i++)
        {
            if(((MDVerifCGNode)c_nodes.get(i)).getUnexpanded()) return (MDVerifCGNode)c_nodes.get(i);
        }
        return null;
    }


    public void printInfo()
    {
        System.out.println("CG graph:");
        for(int i = 0; i < c_trans.size(); i++)
        {
            ((MDVerifCGTrans)c_trans.get(i)).getNode1().getGlobalMode().printInfo();
            System.out.print("->");
            ((MDVerifCGTrans)c_trans.get(i)).getNode2().getGlobalMode().printInfo();
            System.out.println();
        }
    }


    public void removeNode(MDVerifCGNode node)
    {
        c_nodes.remove(node);
        removeTransitions(node);
    }

    public void setShowIsomorphic(boolean selected)
    {
        c_showIsomorphic = selected;
        for(int i = 0; i < c_nodes.size(); i++)
        {
            if( ((MDVerifCGNode)c_nodes.get(i)).getIsomorphic() ) ((MDVerifCGNode)c_nodes.get(i)).setPaint(selected);
        }
        repaint();
    }

    public void setShowOrdinal(boolean selected)
    {
        c_showOrdinal = selected;
        for(int i = 0; i < c_nodes.size(); i++)
        {
            if( !((MDVerifCGNode)c_nodes.get(i)).getIsomorphic() && !((MDVerifCGNode)c_nodes.get(i)).getUnreachable() ) ((MDVerifCGNode)c_nodes.get(i)).setPaint(selected);
        }
        repaint();
    }

    public void setShowUnreachable(boolean selected)
    {
        c_showUnreachable = selected;
        for(int i = 0; i < c_nodes.size(); i++)
        {
            if( ((MDVerifCGNode)c_nodes.get(i)).getUnreachable() ) ((MDVerifCGNode)c_nodes.get(i)).setPaint(selected);
        }
        repaint();
    }


    /** Overriden method for image painting.
     * @param g Graphics.
     */
    @Override
    public void update(Graphics g)
    {
        paint(g);
    }


    /** Overriden method for image painting.
     * @param g Graphics.
     */
    @Override
    public void paint(Graphics g)
    {
        // The layout is recomputed from scratch on every paint, before overlaps are detected and
        // nudged apart.
        rearangeNodes();

        Vector conflicting = getConflictingNodes();

        solveConflicting(conflicting);

        // A fresh off-screen image is created on each paint. Nodes are drawn before transitions,
        // so transitions appear on top.
        c_bg = createImage(getSize().width, getSize().height);
        c_dbg = c_bg.getGraphics();

        for(int i = 0; i < c_nodes.size(); i++) ((MDVerifCGNode)c_nodes.get(i)).execute(c_dbg);
        for(int i = 0; i < c_trans.size(); i++) ((MDVerifCGTrans)c_trans.get(i)).execute(c_dbg);

        c_dbg.dispose();
        g.drawImage(c_bg, 0, 0, this);
    }


    /** Add new node.
     * @param node Node.
     */
    public void addNode(MDVerifCGNode node)
    {
        c_nodes.add(node);
        // Event numbers follow insertion order starting from 0. reinit does not reset the counter,
        // so numbering continues across rebuilds.
        node.setEventNum(c_cntr);
        c_cntr++;
    }


    /** Add new transition.
     * @param trans Transition.
     */
    public void addTrans(MDVerifCGTrans trans)
    {
        c_trans.add(trans);
    }

    public boolean verifyFormula(MDVerifFormula formula, MDVerifSGManager sg)
    {
        /* Find endpoints */
        Vector epts1 = findEndpoint(formula.getMode1(), formula.getModeType1());
        Vector epts2 = findEndpoint(formula.getMode2(), formula.getModeType2());

        int distance = 0;

        System.out.println("Verifying formula: " + formula.getString());
        for(int i = 0; i < epts1.size(); i++)
        {
            System.out.println("ENDPOINT for event 1: " + ((MDVerifCGNode)epts1.get(i)).getGlobalMode().getString());
        }
        for(int i = 0; i < epts2.size(); i++)
        {
            System.out.println("ENDPOINT for event 2: " + ((MDVerifCGNode)epts2.get(i)).getGlobalMode().getString());
        }

        if(epts1.size() == 0 || epts2.size() == 0)
        {
            System.out.println("unsat");
            return false;
        }
        else
        {
            // Only relation 0 is evaluated. For any other relation the method falls through to
            // return false. Only the first endpoint of each event is used.
            if(formula.getRelation() == MDVerifFormula.TYPE_RELATION1)
            {
                // A constant of 0 or less is checked against the maximum distance, requiring max
                // <= c. A positive constant is checked against the minimum distance, requiring c
                // <= min.
                if(formula.getConstant() <= 0)
                {
                    distance = sg.max_distance(((MDVerifCGNode)epts1.get(0)).getSGNode(), ((MDVerifCGNode)epts2.get(0)).getSGNode());
                    if(distance <= formula.getConstant())
                    {
                        System.out.println("sat");
                        return true;
                    }
                    else
                    {
                        System.out.println("unsat");
                        return false;
                    }
                }
                else
                {
                    distance = sg.min_distance(((MDVerifCGNode)epts1.get(0)).getSGNode(), ((MDVerifCGNode)epts2.get(0)).getSGNode());
                    if(formula.getConstant() <= distance)
                    {
                        System.out.println("sat");
                        return true;
                    }
                    else
                    {
                        System.out.println("unsat");
                        return false;
                    }
                }
            }
        }

        return false;
    }


    /** Find endpoints for endpoint of specific transition.
     * @param mode Mode for which we find endpoints.
     * @param modetype Mode type (0 matches the target mode of the node's transition, 1 its source mode).
     * @return Vector of endpoints.
     */
    private Vector findEndpoint(MDMode mode, int modetype)
    {
        Vector retvector = new Vector();

        // Endpoints are matched by mode name, not by identity. Isomorphic and unreachable nodes
        // are skipped. Any modetype other than 0 or 1 gives an empty vector.
        if(modetype == MDVerifFormula.TYPE_IN)
        {
            for(int i = 0; i < c_nodes.size(); i++)
            {
                MDVerifTrans trans = ((MDVerifCGNode)c_nodes.get(i)).getTransition();

                /* Skip nodes without a transition. */
                if(trans == null) continue;

                if( trans.getMode2().getName().equals( mode.getProperty().getName() ) && !((MDVerifCGNode)c_nodes.get(i)).getIsomorphic() && !((MDVerifCGNode)c_nodes.get(i)).getUnreachable())
                {
                    retvector.add( c_nodes.get(i) );
                }
            }
        }
        else if(modetype == MDVerifFormula.TYPE_OUT)
        {
            for(int i = 0; i < c_nodes.size(); i++)
            {
                MDVerifTrans trans = ((MDVerifCGNode)c_nodes.get(i)).getTransition();

                /* Skip nodes without a transition. */
                if(trans == null) continue;

                if( trans.getMode1().getName().equals( mode.getProperty().getName() ) && !((MDVerifCGNode)c_nodes.get(i)).getIsomorphic() && !((MDVerifCGNode)c_nodes.get(i)).getUnreachable())
                {
                    retvector.add( c_nodes.get(i) );
                }
            }
        }

        return retvector;
    }


    /** Get prececesor of given node.
     * @param srcnode Node for which we find predecesor.
     * @return Predecesor.
     */
    private MDVerifCGNode getPredecesor(MDVerifCGNode srcnode)
    {
        // Returns the source of the first transition that enters the node, so this assumes a node
        // has at most one incoming edge, as in a tree. The root gets null.
        for(int i = 0; i < c_trans.size(); i++) if(((MDVerifCGTrans)c_trans.get(i)).getNode2() == srcnode) return ((MDVerifCGTrans)c_trans.get(i)).getNode1();
        return null;
    }


    /** Get all successors of given node that have non-isomorphic transitions with it.
     * @param srcnode Node for which we find successors.
     * @return Vector of nodes.
     */
    private Vector getSuccesors(MDVerifCGNode srcnode)
    {
        Vector sucs = new Vector();
        for(int i = 0; i < c_trans.size(); i++)
        {
            if( ((MDVerifCGTrans)c_trans.get(i)).getNode1() == srcnode && !((MDVerifCGTrans)c_trans.get(i)).getIsomorphic() )
            {
                sucs.add( ((MDVerifCGTrans)c_trans.get(i)).getNode2() );
            }
        }
        return sucs;
    }

    private void rearangeNodes()
    {
        // The root is pinned at (1600, 30). Each level sits 60 pixels lower, and reachable
        // siblings are spaced 340 pixels apart.
        initX = 1600;
        initY = 30;

        if(c_nodes.size() > 0)
        {
            MDVerifCGNode root = (MDVerifCGNode)c_nodes.get(0);

            root.setX(initX);
            root.setY(initY);
            rearangeNodesRec(root);
        }
    }


    /** Recursive part of rearanging nodes.
     * @param parent Node fo which we rearange child nodes.
     */
    private void rearangeNodesRec(MDVerifCGNode parent)
    {
        if(parent == null) return;

        Vector sucs = getSuccesors(parent);

        if(sucs.size() == 0) return;

        /* Divide successors of the node to two groups, unreachable and reachable. */
        Vector reachable = new Vector();
        Vector unreachable = new Vector();
        for(int i = 0; i < sucs.size(); i++)
        {
            if(((MDVerifCGNode)sucs.get(i)).getUnreachable())
            {
                unreachable.add( sucs.get(i) );
            }
            else reachable.add( sucs.get(i) );
        }

        // One to three reachable successors get fixed places; four or more are spread 340 pixels
        // apart, centred under the parent.
        if(reachable.size() == 3)
        {
            ((MDVerifCGNode)reachable.get(0)).setY(parent.getY()+60);
            ((MDVerifCGNode)reachable.get(0)).setX(parent.getX()-340);

            ((MDVerifCGNode)reachable.get(1)).setY(parent.getY()+60);
            ((MDVerifCGNode)reachable.get(1)).setX(parent.getX());

            ((MDVerifCGNode)reachable.get(2)).setY(parent.getY()+60);
            ((MDVerifCGNode)reachable.get(2)).setX(parent.getX()+340);

            rearangeNodesRec((MDVerifCGNode)reachable.get(0));
            rearangeNodesRec((MDVerifCGNode)reachable.get(1));
            rearangeNodesRec((MDVerifCGNode)reachable.get(2));
        }
        else if(reachable.size() == 2)
        {
            ((MDVerifCGNode)reachable.get(0)).setY(parent.getY()+60);
            ((MDVerifCGNode)reachable.get(0)).setX(parent.getX()-340);

            ((MDVerifCGNode)reachable.get(1)).setY(parent.getY()+60);
            ((MDVerifCGNode)reachable.get(1)).setX(parent.getX()+340);

            rearangeNodesRec((MDVerifCGNode)reachable.get(0));
            rearangeNodesRec((MDVerifCGNode)reachable.get(1));
        }
        else if(reachable.size() == 1)
        {
            ((MDVerifCGNode)reachable.get(0)).setY(parent.getY()+60);
            ((MDVerifCGNode)reachable.get(0)).setX(parent.getX());

            rearangeNodesRec((MDVerifCGNode)reachable.get(0));
        }
        else if(reachable.size() > 3)
        {
            for(int i = 0; i < reachable.size(); i++)
            {
                ((MDVerifCGNode)reachable.get(i)).setY(parent.getY()+60);
                ((MDVerifCGNode)reachable.get(i)).setX(parent.getX()+340*(2*i-reachable.size()+1)/2);

                rearangeNodesRec((MDVerifCGNode)reachable.get(i));
            }
        }

        boolean left = true;
        int x = parent.getX();

        // Unreachable children alternate 250 pixels left and right of the parent's x, and the
        // anchor shifts 400 pixels left after each pair, mirrored on the right, so each pair lies
        // further out. The recursion follows once this node's own coordinates are set.
        for(int i = 0; i < unreachable.size(); i++)
        {
            if(left)
            {
                ((MDVerifCGNode)unreachable.get(i)).setY(parent.getY()+60);
                ((MDVerifCGNode)unreachable.get(i)).setX(x-250);
            }
            else
            {
                ((MDVerifCGNode)unreachable.get(i)).setY(parent.getY()+60);
                ((MDVerifCGNode)unreachable.get(i)).setX(parent.getX()+(parent.getX()-x)+250);
            }

            rearangeNodesRec((MDVerifCGNode)unreachable.get(i));

            if(!left) x-=400;
            left = !left;
        }
    }


    /** Return all reachable nodes other than the given one that have the same
     * global mode as the given node.
     * @param node Reference node.
     * @return Vector of nodes.
     */
    public Vector findSameGMode(MDVerifCGNode node)
    {
        Vector rvector = new Vector();

        for(int i = 0; i < c_nodes.size(); i++)
        {
            // Comparison is by reference, so the node itself is excluded even if an equal node is
            // present.
            if( c_nodes.get(i) != node && !((MDVerifCGNode)c_nodes.get(i)).getUnreachable() )
            {
                if( node.getGlobalMode().equalsTo( ((MDVerifCGNode)c_nodes.get(i)).getGlobalMode() ) )
                {
                    rvector.add( c_nodes.get(i) );
                }
            }
        }

        return rvector;
    }

    /** Remove all transisions that are conntected to given node.
     * @param node Reference node.
     */
    public void removeTransitions(MDVerifCGNode node)
    {
        for(int i = 0; i < c_trans.size(); i++)
        {
            if( ((MDVerifCGTrans)c_trans.get(i)).getNode1() == node || ((MDVerifCGTrans)c_trans.get(i)).getNode2() == node )
            {
                // Stepping the index back keeps the element that shifts into the removed slot from
                // being skipped.
                c_trans.remove(i);
                i--;
            }
        }
    }

    public Vector getConflictingNodes()
    {
        Vector conflicting = new Vector();

        for(int i = 0; i < c_nodes.size(); i++)
        {
            for(int j = 0; j < c_nodes.size(); j++)
            {
                // Each overlapping pair is found twice, as (i,j) and (j,i), so solveConflicting
                // moves each node twice.
                if( ((MDVerifCGNode)c_nodes.get(i)).getX() == ((MDVerifCGNode)c_nodes.get(j)).getX() && ((MDVerifCGNode)c_nodes.get(i)).getY() == ((MDVerifCGNode)c_nodes.get(j)).getY() && i != j )
                {
                    conflicting.add( c_nodes.get(i) );
                    conflicting.add( c_nodes.get(j) );
                }
            }
        }
        return conflicting;
    }


    /** Solve conflicting nodes. Nodes are conflicting if there are nodes in the graph
     * at the same coordinates.
     * @param conflicting Conflicting nodes.
     */
    private void solveConflicting(Vector conflicting)
    {
        // Entries are consumed in pairs as added by getConflictingNodes. A node without a
        // predecessor, such as the root, makes getX throw NullPointerException here.
        for(int i = 0; i < conflicting.size(); i++, i++)
        {
            MDVerifCGNode node1 = (MDVerifCGNode)conflicting.get(i);
            MDVerifCGNode node2 = (MDVerifCGNode)conflicting.get(i+1);

            MDVerifCGNode precnode1 = this.getPredecesor(node1);
            MDVerifCGNode precnode2 = this.getPredecesor(node2);

            /* Move each node 38 pixels towards its predecesor. */
            if(node1.getX() < precnode1.getX()) node1.setX(node1.getX() + 38);
            else if(precnode1.getX() < node1.getX()) node1.setX(node1.getX() - 38);

            if(node2.getX() < precnode2.getX()) node2.setX(node2.getX() + 38);
            else if(precnode2.getX() < node2.getX()) node2.setX(node2.getX() - 38);
        }
    }


    private Vector              c_nodes = new Vector();
    private Vector              c_trans = new Vector();
    private Image               c_bg;                      /** Double buffering image. */
    private Graphics            c_dbg;
    private int                 c_cntr = 0;

    /** Starting coordinates for initial node. */
    private int                 initX = 0;
    private int                 initY = 0;

    private boolean             c_showIsomorphic = true;
    private boolean             c_showOrdinal = true;
    private boolean             c_showUnreachable = true;
}
