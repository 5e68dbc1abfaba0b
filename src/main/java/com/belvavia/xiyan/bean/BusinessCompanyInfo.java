/*
 * An empty class: with no members, parsing a reply into it keeps nothing.
 */
package com.belvavia.xiyan.bean;

public class BusinessCompanyInfo {
}
