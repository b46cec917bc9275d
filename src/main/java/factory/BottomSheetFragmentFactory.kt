package factory

/**
 * Each call returns a new FactoryProduct.
 */
object BottomSheetFragmentFactory : () -> FactoryProduct {

    override fun invoke(): FactoryProduct {
        return FactoryProduct()
    }
}
