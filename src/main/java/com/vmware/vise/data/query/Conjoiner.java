package com.vmware.vise.data.query;

/**
 * The operator that joins the nested constraints of a composite constraint.
 */
public enum Conjoiner {
   AND, OR
}
