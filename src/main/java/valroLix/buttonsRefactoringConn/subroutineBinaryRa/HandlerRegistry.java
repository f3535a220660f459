package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** Same as {@link constructParenthesesIntegrate}. */
class HandlerRegistry extends constructParenthesesIntegrate {
}
