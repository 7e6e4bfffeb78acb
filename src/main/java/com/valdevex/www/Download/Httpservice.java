/*
 * Public class with no fields, constructors or methods.
 */
package com.valdevex.www.Download;

public class Httpservice {
}
