package app.ads.binding

/** CharacterAdapter's name for the skin_mod_item view binding. */
typealias SkinModItemBinding = app.skin.mod.core.databinding.SkinModItemBinding
