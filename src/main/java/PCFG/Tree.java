/*
 * Tree node with parent, label and children; getElmtPCFG turns a node into a count-1 rule from its
 * label to its children's labels in order.
 */
package PCFG;

import java.util.ArrayList;

public class Tree {
	private Tree parent;
	private String node;
	private ArrayList<Tree> child;

	public Tree(Tree Parent, String Node, ArrayList<Tree> Child) {
		parent = Parent;
		node = Node;
		child = Child;
	}
	
	public ElmtPCFG getElmtPCFG()
	{
		ArrayList<String> gramright = new ArrayList<String>();
		for(int i=0;i<child.size();i++)
		{
			gramright.add(child.get(i).node);
		}
		ElmtPCFG pcfg = new ElmtPCFG(1,node,gramright);
		return pcfg;
	}
}
