package factory

/** What BottomSheetFragmentFactory builds, one per call; the first commit names none of its members. */
class FactoryProduct
