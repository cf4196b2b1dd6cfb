/*
 * Checks ElmtPCFG rules: their text forms with count or probability appended, the count of starred
 * terminal symbols on the right side, copying, and compareTo, which ignores probability.
 */
package PCFG;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ElmtPCFGTest {
	private static ArrayList<String> right(String... Symbols) {
		return new ArrayList<String>(Arrays.asList(Symbols));
	}

	@Test
	public void givesTextFormsAndCountsTerminals() {
		ElmtPCFG Rule = new ElmtPCFG(2, "<S>", right("<NP>", "<*runs>"), 0.5);
		assertEquals("<S>::=<NP><*runs>", Rule.toStringS());
		assertEquals("<S>::=<NP><*runs> 2", Rule.toStringWithCount());
		assertEquals("<S>::=<NP><*runs> 0.5", Rule.toStringWithProb());
		assertEquals(1, Rule.getNTerminal());
	}

	@Test
	public void comparesRulesWhateverTheProbabilityAndCopiesApart() {
		ElmtPCFG Rule = new ElmtPCFG(2, "<S>", right("<NP>", "<VP>"), 0.5);
		ElmtPCFG Copy = Rule.copy();
		Copy.setProbabilities(0.9);
		assertEquals(0, Rule.compareTo(Copy));
		// The original still prints its old right side and probability afterwards, so the copy
		// owns a separate right-side list.
		Copy.getGrammarRight().set(1, "<V>");
		assertEquals(1, Rule.compareTo(Copy));
		assertEquals("<S>::=<NP><VP> 0.5", Rule.toStringWithProb());
		// A shorter right side gives 1 and a different left symbol gives 2.
		assertEquals(1, Rule.compareTo(new ElmtPCFG(2, "<S>", right("<NP>"))));
		assertEquals(2, Rule.compareTo(new ElmtPCFG(2, "<VP>", right("<NP>", "<VP>"))));
	}
}
