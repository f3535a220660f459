package valroLix.buttonsRefactoringConn.opChar;

class PrimeBenefitStubHolder
        // This class is used to be set to Singleton
{
    static PrimeBenefitStub instance = new PrimeBenefitStub();

    private PrimeBenefitStubHolder() {
    }
}
