/*
 * Learns a grammar from the corpus file named by the first argument and saves it to a temporary
 * file. It loads that file into a fresh object and prints the loaded grammar's Chomsky normal
 * form. It then builds a three-term logic form over variables X and Y and prints it before and
 * after renaming them.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import PCFG.PCFG_2;
import QuavoNia.LogicElmt;
import QuavoNia.SemanticLogic;

/* A caller of the library: run from the root, after the build, as
 * java -cp target/classes example/Example.java example/corpus.txt */
public class Example {
	public static void main(String[] args) throws Exception {
		PCFG_2 learned = new PCFG_2();
		learned.readFromCorpus(args[0]);
		System.out.println("Learned grammar:");
		learned.printGrammarWithProb();

		File saved = File.createTempFile("grammar", ".txt");
		saved.deleteOnExit();
		learned.savePCFGToFile(saved.getPath());
		PCFG_2 loaded = new PCFG_2();
		loaded.loadGrammar(saved.getPath());
		System.out.println("\nIts Chomsky normal form:");
		loaded.transformIntoCNF().printGrammarWithProb();

		ArrayList<LogicElmt> logic = new ArrayList<LogicElmt>();
		logic.add(new LogicElmt("name", "X", "John", 1));
		logic.add(new LogicElmt("own", "X", "Y", 2));
		logic.add(new LogicElmt("object", "Y", "dog", 1));
		SemanticLogic form = new SemanticLogic(logic, new ArrayList<String>(Arrays.asList("X", "Y")));
		System.out.println("\nLogic form:   " + form.representation);
		// New names are given by position, so X becomes Y and Y becomes Z.
		form.changeAllVariable(new ArrayList<String>(Arrays.asList("Y", "Z")));
		System.out.println("Renamed Y, Z: " + form.representation);
	}
}
