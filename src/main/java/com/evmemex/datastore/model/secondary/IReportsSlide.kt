/*
 * Report card extended with a name, a permission string, and a slide title with its has- flag.
 */
package com.evmemex.datastore.model.secondary

interface IReportsSlide : IReportsCard {
    val hasSlideTitle: Boolean
    val name: String
    val permission: String
    val slideTitle: String
}
