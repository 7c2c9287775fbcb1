package com.vmware.vise.search.impl;

/**
 * References to the primitive XSD types that properties are typed with.
 */
public final class TypeRefUtils {

   /** xsd:byte */
   public static final TypeRef BYTE_TYPEREF = new TypeRef("byte");
   /** xsd:short */
   public static final TypeRef SHORT_TYPEREF = new TypeRef("short");
   /** xsd:int */
   public static final TypeRef INT_TYPEREF = new TypeRef("int");
   /** xsd:long */
   public static final TypeRef LONG_TYPEREF = new TypeRef("long");
   /** xsd:float */
   public static final TypeRef FLOAT_TYPEREF = new TypeRef("float");
   /** xsd:double */
   public static final TypeRef DOUBLE_TYPEREF = new TypeRef("double");
   /** xsd:boolean */
   public static final TypeRef BOOLEAN_TYPEREF = new TypeRef("boolean");
   /** xsd:string */
   public static final TypeRef STRING_TYPEREF = new TypeRef("string");
   /** xsd:dateTime */
   public static final TypeRef DATETIME_TYPEREF = new TypeRef("dateTime");

   /**
    * Holds constants only and is never instantiated.
    */
   private TypeRefUtils() {
   }

   /**
    * A reference to an XSD type.
    */
   public static final class TypeRef {
      /**
       * The name without a prefix, such as int rather than xsd:int.
       */
      private final String _name;

      /**
       * Private, so the nine constants above are the only TypeRef instances in this code.
       * Comparing them by identity is then the same as comparing them by name.
       */
      private TypeRef(String name) {
         _name = name;
      }

      /**
       * @return the local name of the XSD type, such as int
       */
      public String getName() {
         return _name;
      }
   }
}
