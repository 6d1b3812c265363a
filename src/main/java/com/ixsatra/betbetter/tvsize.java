/*
 * Declares an empty public class with no fields, methods or constructor code.
 */
package com.ixsatra.betbetter;

public class tvsize {}
