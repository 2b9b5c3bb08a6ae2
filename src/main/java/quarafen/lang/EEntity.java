package quarafen.lang;

/** An entity instance; every schema interface extends it. */
public interface EEntity {
}
