package quarafen.lang;

/** An aggregate of REAL values. */
public class A_double extends CAggregate {
}
