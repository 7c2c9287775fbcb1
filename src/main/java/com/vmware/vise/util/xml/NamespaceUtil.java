package com.vmware.vise.util.xml;

/**
 * Helpers for qualified XML names.
 */
public final class NamespaceUtil {

   private NamespaceUtil() {
   }

   /**
    * @return the name without its namespace prefix: "xsd:int" gives "int"; a name with no prefix
    *         is returned as is
    */
   public static String getUnqualifiedTypeName(String typeName) {
      // indexOf gives -1 when there is no colon, so substring(0) keeps the whole name. Only the
      // first prefix is cut: a:b:c gives b:c.
      return typeName.substring(typeName.indexOf(':') + 1);
   }
}
