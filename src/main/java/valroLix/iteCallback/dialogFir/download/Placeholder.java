/*
 * Empty package-private class with no fields or methods.
 */
package valroLix.iteCallback.dialogFir.download;

class Placeholder {
}
