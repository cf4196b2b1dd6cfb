/*
 * Checks that a tree node becomes the rule from its label to its children's labels, in order, with
 * count 1.
 */
package PCFG;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class TreeTest {
	@Test
	public void turnsNodeIntoItsRule() {
		ArrayList<Tree> Child = new ArrayList<Tree>();
		// The child list is given to the root, so children added afterwards belong to it.
		Tree Root = new Tree(null, "<S>", Child);
		Child.add(new Tree(Root, "<NP>", new ArrayList<Tree>()));
		Child.add(new Tree(Root, "<*runs>", new ArrayList<Tree>()));
		assertEquals("<S>::=<NP><*runs> 1", Root.getElmtPCFG().toStringWithCount());
	}
}
