/*
 * Wraps an identifier string as is, with no format check.
 */
package models

case class UUID(value: String)
