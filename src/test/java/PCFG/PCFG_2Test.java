/*
 * Tests PCFG_2 on grammars written to temporary files. The tests learn rule counts and
 * probabilities from a corpus of indented trees, round-trip a grammar through save and load, and
 * read the plain arrow format. They also normalise random probabilities and convert a grammar to
 * Chomsky normal form. A small CYK parser checks that the normal form derives the corpus sentences
 * with the expected best-derivation probabilities.
 */
package PCFG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PCFG_2Test {
	@Rule
	public TemporaryFolder Folder = new TemporaryFolder();

	/**
	 * One node per line, with depth given by leading tabs; words are written <*word> and each tree
	 * ends with a </SENTENCE> line.
	 */
	static final String Corpus = "<SENTENCE>\n\t<NP>\n\t\t<*john>\n\t<VP>\n\t\t<V>\n\t\t\t<*sees>\n\t\t<NP>\n\t\t\t<*mary>\n</SENTENCE>\n"
			+ "<SENTENCE>\n\t<NP>\n\t\t<DT>\n\t\t\t<*the>\n\t\t<N>\n\t\t\t<*dog>\n\t<VP>\n\t\t<V>\n\t\t\t<*runs>\n</SENTENCE>\n"
			+ "<SENTENCE>\n\t<NP>\n\t\t<*mary>\n\t<VP>\n\t\t<V>\n\t\t\t<*gives>\n\t\t<NP>\n\t\t\t<*sue>\n\t\t<NP>\n\t\t\t<*food>\n</SENTENCE>\n";

	private String write(String Text) throws IOException {
		File file = Folder.newFile();
		FileWriter out = new FileWriter(file);
		out.write(Text);
		out.close();
		return file.getPath();
	}

	private PCFG_2 learn() throws IOException {
		PCFG_2 pcfg = new PCFG_2();
		pcfg.readFromCorpus(write(Corpus));
		return pcfg;
	}

	/**
	 * Joins every rule's probability form in grammar order, so equal strings mean the same rules
	 * in the same order with the same probabilities.
	 */
	private static String lines(PCFG_2 Pcfg) {
		String Result = "";
		for (ElmtPCFG elmt : Pcfg.getGrammar()) {
			Result = Result + elmt.toStringWithProb() + "\n";
		}
		return Result;
	}

	@Test
	public void learnsCountsAndProbabilitiesFromCorpus() throws IOException {
		ArrayList<ElmtPCFG> Grammar = learn().getGrammar();
		String Lefts = "";
		for (ElmtPCFG elmt : Grammar) {
			Lefts = Lefts + elmt.getGrammarLeft();
		}
		// Rules are grouped by left symbol, groups and rules within a group in the order they
		// first appear reading the corpus top to bottom.
		assertEquals("<SENTENCE><NP><NP><NP><NP><NP><VP><VP><VP><V><V><V><DT><N>", Lefts);
		assertEquals("<SENTENCE>::=<NP><VP> 3", Grammar.get(0).toStringWithCount());
		assertEquals("<NP>::=<*mary> 2", Grammar.get(2).toStringWithCount());
		assertEquals("<NP>::=<DT><N> 1", Grammar.get(3).toStringWithCount());
		// A probability is the rule's count over the total for its left symbol: the NP rules occur
		// 1+2+1+1+1 = 6 times, so mary gets 2/6.
		assertEquals(2.0 / 6, Grammar.get(2).getProbabilities(), 1e-9);
	}

	@Test
	public void savesAndLoadsGrammar() throws IOException {
		PCFG_2 Learned = learn();
		String File = Folder.newFile().getPath();
		Learned.savePCFGToFile(File);
		PCFG_2 Loaded = new PCFG_2();
		Loaded.loadGrammar(File);
		assertEquals(lines(Learned), lines(Loaded));

		// Loading again replaces the earlier grammar, and a line without a probability loads as
		// 0.0.
		Loaded.loadGrammar(write("<S>::=<A><B>\n<A>::=<*a> 0.25"));
		assertEquals("<S>::=<A><B> 0.0\n<A>::=<*a> 0.25\n", lines(Loaded));
	}

	@Test
	public void readsPlainGrammarAndMarksTerminals() throws IOException {
		PCFG_2 pcfg = new PCFG_2();
		// Symbols never seen on a left side become terminals, so runs is written <*runs> while NP
		// stays a nonterminal.
		pcfg.readFromFile_2(write("S -> NP VP\nNP -> john\nVP -> runs NP"));
		assertEquals("<S>::=<NP><VP>", pcfg.getGrammar().get(0).toStringS());
		assertEquals("<NP>::=<*john>", pcfg.getGrammar().get(1).toStringS());
		assertEquals("<VP>::=<*runs><NP>", pcfg.getGrammar().get(2).toStringS());
	}

	@Test
	public void randomProbabilitiesAddUpToOneForEachLeftSymbol() throws IOException {
		PCFG_2 pcfg = new PCFG_2();
		// Six rules over three left symbols, so three sums each expected to equal 1.
		pcfg.readFromFile_2(write("S -> NP VP\nNP -> john\nVP -> runs\nNP -> mary\nVP -> sees NP\nNP -> sue"));
		pcfg.randomProbabilities();
		Map<String, Double> Sum = new HashMap<String, Double>();
		for (ElmtPCFG elmt : pcfg.getGrammar()) {
			assertTrue(elmt.getProbabilities() > 0);
			Double Before = Sum.get(elmt.getGrammarLeft());
			Sum.put(elmt.getGrammarLeft(), (Before == null ? 0 : Before) + elmt.getProbabilities());
		}
		assertEquals(3, Sum.size());
		for (Double Total : Sum.values()) {
			assertEquals(1.0, Total, 1e-9);
		}
	}

	/***
	 * CYK parser: the probability of the best derivation of the sentence from
	 * <SENTENCE>, 0 if none; a word w stands as the terminal <*w>
	 */
	@SuppressWarnings("unchecked")
	private static double best(PCFG_2 Cnf, String Sentence) {
		String[] Words = Sentence.split(" ");
		int N = Words.length;
		// Table[i][j] maps a symbol to the best probability of deriving words i to j-1.
		Map<String, Double>[][] Table = new HashMap[N + 1][N + 1];
		for (int i = 0; i < N; i++) {
			for (int j = i + 1; j <= N; j++) {
				Table[i][j] = new HashMap<String, Double>();
			}
			// Only two-symbol rules are applied, so each word is seeded as its terminal with
			// probability 1.
			Table[i][i + 1].put("<*" + Words[i] + ">", 1.0);
		}
		for (int Length = 2; Length <= N; Length++) {
			for (int i = 0; i + Length <= N; i++) {
				// k splits the span into a left part i..k and a right part k..i+Length.
				for (int k = i + 1; k < i + Length; k++) {
					for (ElmtPCFG elmt : Cnf.getGrammar()) {
						Double Left = Table[i][k].get(elmt.getGrammarRight().get(0));
						Double Right = Table[k][i + Length].get(elmt.getGrammarRight().get(1));
						if (Left != null && Right != null) {
							double P = Left * Right * elmt.getProbabilities();
							Double Old = Table[i][i + Length].get(elmt.getGrammarLeft());
							// Keeps the largest product, giving the best derivation rather than
							// the sum over all.
							if (Old == null || Old < P) {
								Table[i][i + Length].put(elmt.getGrammarLeft(), P);
							}
						}
					}
				}
			}
		}
		Double Result = Table[0][N].get("<SENTENCE>");
		return Result == null ? 0 : Result;
	}

	@Test
	public void transformsIntoCNFDerivingTheCorpus() throws IOException {
		PCFG_2 Learned = learn();
		String Before = lines(Learned);
		PCFG_2 Cnf = Learned.transformIntoCNF();
		boolean Split = false;
		for (ElmtPCFG elmt : Cnf.getGrammar()) {
			assertEquals(elmt.toStringS(), 2, elmt.getGrammarRight().size());
			// The three-symbol VP rule must be split through new symbols named VP followed by
			// digits.
			Split = Split || elmt.getGrammarLeft().matches("<VP\\d+>");
		}
		assertTrue(Split);
		assertTrue(best(Cnf, "john sees mary") > 0);
		assertTrue(best(Cnf, "the dog runs") > 0);
		assertTrue(best(Cnf, "mary gives sue food") > 0);
		// The conversion returns a new grammar and leaves the learned one unchanged.
		assertEquals(Before, lines(Learned));
	}

	@Test
	public void cnfKeepsLongRulesAndDerivationProbabilities() throws IOException {
		PCFG_2 pcfg = new PCFG_2();
		pcfg.loadGrammar(write("<SENTENCE>::=<A><*c><A> 0.5\n<SENTENCE>::=<A><*c><*d><*e><*f> 0.5\n"
				+ "<A>::=<*a> 0.4\n<A>::=<*b><*b> 0.6"));
		PCFG_2 Cnf = pcfg.transformIntoCNF();
		// Probabilities must survive splitting: a c a takes 0.5 for the sentence rule and 0.4 for
		// each A, giving 0.08.
		assertEquals(0.5 * 0.4 * 0.4, best(Cnf, "a c a"), 1e-9);
		assertEquals(0.5 * 0.6 * 0.4, best(Cnf, "b b c a"), 1e-9);
		// The five-symbol rule is split into several rules, yet only 0.5 and 0.4 remain, so the
		// added parts carry probability 1.
		assertEquals(0.5 * 0.4, best(Cnf, "a c d e f"), 1e-9);
	}
}
