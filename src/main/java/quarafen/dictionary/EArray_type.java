package quarafen.dictionary;

/** Marks the descriptor of an ARRAY type, whose indices start at its declared lower bound. */
public interface EArray_type {
}
