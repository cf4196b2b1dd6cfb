/*
 * Holds one grammar rule: a left symbol rewritten to an ordered list of right symbols, with an
 * occurrence count and an optional probability that stays null until set. Rules are matched by
 * symbol equality through compareTo, counted with addCount, and printed in the left::=right form
 * that the grammar loader parses back. Both copy routes give the new rule its own right-side list,
 * so editing a copy's symbols leaves the source rule unchanged.
 */
package PCFG;

import java.util.ArrayList;

public class ElmtPCFG {
	private ArrayList<String> GrammarRight;
	private String GrammarLeft;
	private int Count;
	private Double Probabilities;

	public ElmtPCFG(int count,String left, ArrayList<String> right) {
		GrammarLeft = left;
		GrammarRight = right;
		Count = count;
		Probabilities = null;
	}

	public ElmtPCFG(int count, String left, ArrayList<String> right, Double prob) {
		GrammarLeft = left;
		GrammarRight = right;
		Count = count;
		Probabilities = prob;
	}

	public ElmtPCFG(ElmtPCFG Copy) {
		GrammarLeft = Copy.GrammarLeft;
		GrammarRight = new ArrayList<String>(Copy.GrammarRight);
		Count = Copy.Count;
		Probabilities = Copy.Probabilities;
	}

	/**
	 * Left stays null and Count stays 0 here; copy() fills both right after.
	 */
	public ElmtPCFG() {
		GrammarRight = new ArrayList<String>();
		Probabilities = null;
	}

	public void addCount() {
		Count = Count + 1;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	public String getGrammarLeft() {
		return GrammarLeft;
	}

	public ArrayList<String> getGrammarRight() {
		return GrammarRight;
	}

	public Double getProbabilities() {
		return Probabilities;
	}

	public void setProbabilities(Double Prob) {
		Probabilities = Prob;
	}

	/**
	 * Right symbols are joined with no separator, e.g. <S> with [<NP>,<VP>] and count 3 gives
	 * "<S>::=<NP><VP> 3".
	 */
	public String toStringWithCount() {
		String gramright = "";
		for (int i = 0; i < GrammarRight.size(); i++) {
			gramright = gramright + GrammarRight.get(i);
		}
		return (GrammarLeft + "::=" + gramright + " " + Count);
	}

	public String toStringS() {
		String gramright = "";
		for (int i = 0; i < GrammarRight.size(); i++) {
			gramright = gramright + GrammarRight.get(i);
		}
		return (GrammarLeft + "::=" + gramright);
	}

	public String toStringWithProb() {
		String gramright = "";
		for (int i = 0; i < GrammarRight.size(); i++) {
			gramright = gramright + GrammarRight.get(i);
		}
		return (GrammarLeft + "::=" + gramright + " " + Probabilities);
	}

	/***
	 * Basically do string compare function, however will ignore if elemen has
	 * probability
	 * 
	 * @param elmt
	 * @return
	 */
	public int compareTo(ElmtPCFG elmt) {
		// Not an ordering: 0 means same left and identical right sequence, 1 same left but a
		// different right, 2 a different left; count and probability are ignored, so callers only
		// test for 0.
		if (GrammarLeft.compareTo(elmt.GrammarLeft) == 0) {
			if (GrammarRight.size() != elmt.GrammarRight.size()) {
				return 1;
			} else {
				for (int i = 0; i < GrammarRight.size(); i++) {
					if (GrammarRight.get(i).compareTo(elmt.GrammarRight.get(i)) != 0) {
						return 1;
					}
				}
				return 0;
			}
		} else {
			return 2;
		}
	}

	/***
	 * Get N terminal on Grammar right (symbols containing '*')
	 * 
	 * @return
	 */
	public int getNTerminal() {
		int N = 0;
		for (int i = 0; i < GrammarRight.size(); i++) {
			if (GrammarRight.get(i).contains("*")) {
				N++;
			}
		}
		return N;
	}
	
	public ElmtPCFG copy()
	{
		ElmtPCFG Result = new ElmtPCFG();
		Result.Count = Count;
		Result.GrammarLeft = GrammarLeft;
		Result.Probabilities = Probabilities;
		Result.GrammarRight = new ArrayList<String>(GrammarRight);
		return Result;
	}
}
