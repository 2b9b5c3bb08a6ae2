package quarafen.lang;

/** An aggregate of strings, such as the names of the rules a population violates. */
public class A_string extends CAggregate {
}
