package quarafen.lang;

/** An aggregate of aggregates of REAL values. */
public class AA_double extends CAggregate {
}
