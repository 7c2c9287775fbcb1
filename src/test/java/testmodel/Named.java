package testmodel;

/**
 * An interface of the model package, which has no super class.
 */
public interface Named {
}
