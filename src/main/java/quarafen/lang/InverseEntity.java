package quarafen.lang;

/** An instance that changeReferences can put in place of another. */
public interface InverseEntity {
}
