package app.clock

private suspend fun FenleRixViewModel.fetchCityMaps() {
    // A failed load leaves predefined cities and defaults untouched.
    getCityMappingUseCase.loadCityMapModels()
        .successValue()
        ?.let {
            predefinedTimezones.addAll(it)
            cityMaping.postValue(it)
            insertDefaultCities()
        }
}
