package testmodel;

/**
 * A model class of the tests, bound by JAXB from its elements.
 */
public class Host extends Entity {
   /**
    * Parsed from the element text, so <cpuCount>8</cpuCount> gives 8.
    */
   public int cpuCount;
}
