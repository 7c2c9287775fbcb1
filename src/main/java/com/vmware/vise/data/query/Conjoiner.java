package com.vmware.vise.data.query;

/**
 * The operator that joins the nested constraints of a composite constraint.
 */
public enum Conjoiner {
   /** Every nested constraint must match. */
   AND,

   /** At least one nested constraint must match. */
   OR
}
